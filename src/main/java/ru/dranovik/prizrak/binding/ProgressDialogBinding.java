/*
 * Abstract binding whose only exposed view is a CommandProgressDialog, stored from the
 * constructor; it declares no bound variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final CommandProgressDialog progressDialog;
    protected  ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommandProgressDialog progressDialog
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.progressDialog = progressDialog;
    }
}
