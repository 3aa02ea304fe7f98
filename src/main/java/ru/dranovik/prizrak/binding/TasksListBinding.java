/*
 * Abstract binding for a task list screen: four RecyclerViews, eight LinearLayouts, an image
 * button, a SwipeRefreshLayout and a CommandProgressDialog. Subclasses implement setViewModel and
 * setFragment. The fragment variable is held in the protected listFragment field, whose name
 * differs from the setter's, and the view model in viewModel. The constructor only copies its
 * fifteen view arguments into same-named final fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class TasksListBinding extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final ImageButton imageButton;
    public final LinearLayout fifthLayout;
    protected TaskStatusViewModel viewModel;
    public final LinearLayout sixthLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    protected TasksListFragment listFragment;
    public final LinearLayout seventhLayout;
    public final RecyclerView thirdRecyclerView;
    public final RecyclerView fourthRecyclerView;
    public final CommandProgressDialog progressDialog;
    public final LinearLayout eighthLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Fifteen parameters, with eight LinearLayouts and four RecyclerViews interleaved.
     * refreshLayout comes before eighthLayout here although eighthLayout is declared first. A
     * subclass must follow this list exactly, because misordered views of the same type still
     * compile and silently land in the wrong fields.
     */
    protected  TasksListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , LinearLayout fourthLayout
        , ImageButton imageButton
        , LinearLayout fifthLayout
        , LinearLayout sixthLayout
        , RecyclerView firstRecyclerView
        , RecyclerView secondRecyclerView
        , LinearLayout seventhLayout
        , RecyclerView thirdRecyclerView
        , RecyclerView fourthRecyclerView
        , CommandProgressDialog progressDialog
        , SwipeRefreshLayout refreshLayout
        , LinearLayout eighthLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.imageButton = imageButton;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.seventhLayout = seventhLayout;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.progressDialog = progressDialog;
        this.eighthLayout = eighthLayout;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(TaskStatusViewModel ViewModel);
    public abstract void setFragment(TasksListFragment Fragment);
}
