// Stand-in for androidx.databinding.OnRebindCallback (databinding-runtime, which no registry serves):
// told before and after a binding writes its views on a rebind.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returns false to put the rebind off; onCanceled is then called. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
