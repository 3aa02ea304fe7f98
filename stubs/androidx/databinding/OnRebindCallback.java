// Stand-in for androidx.databinding.OnRebindCallback (databinding-runtime, which no registry serves):
// told before a binding writes its views on a rebind, and able to put the rebind off.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returns false to put the rebind off. */
    public boolean onPreBind(T binding) {
        return true;
    }
}
