// Stand-in for androidx.databinding.DataBindingComponent (made by the data-binding compiler, which
// does not run here): the component handed to bindings. The app binds through static adapters only,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
