// Stand-in for androidx.databinding.ObservableInt (databinding-runtime, which no registry serves):
// one int that tells its callbacks when it changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
