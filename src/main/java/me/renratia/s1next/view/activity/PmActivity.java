/*
 * Shows one conversation as a refreshable list, fetched through the app component's user
 * repository for the uid carried in the intent. handlePm sets the title, the signed-in user and
 * the messages, then refreshes the adapter. The adapter uses the right-hand layout for messages
 * written by that user and the left-hand one for all others. pageData tracks the refreshing state
 * and the outcome of each load.
 */
package me.renratia.s1next.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import me.renratia.s1next.App;
import me.renratia.s1next.R;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.model.Pm;
import me.renratia.s1next.data.pm.PmResult;
import me.renratia.s1next.databinding.FragmentBaseBinding;
import me.renratia.s1next.databinding.PmLeftItemBinding;
import me.renratia.s1next.databinding.PmRightItemBinding;
import me.renratia.s1next.viewmodel.PageData;
import me.renratia.s1next.viewmodel.PmViewModel;

/**
 * The conversation with one user, oldest first: the other user's messages on the left, the
 * signed-in user's on the right.
 */
public final class PmActivity extends BaseActivity {
    private static final String EXTRA_TO_UID = "to_uid";

    private final PageData pageData = new PageData();
    private final List<Pm> pms = new ArrayList<>();
    /**
     * This is null until the first result arrives. getItemViewType reads it only while pms has
     * items, and pms is filled in handlePm after me is set.
     */
    private User me;
    private FragmentBaseBinding binding;
    private Disposable disposable;

    public static void start(Context context, String toUid) {
        context.startActivity(new Intent(context, PmActivity.class).putExtra(EXTRA_TO_UID, toUid));
    }

    /**
     * me must be set before the notify, because every row's view type is computed from it.
     */
    static void handlePm(PmActivity activity, PmResult result) {
        activity.setTitle(result.getToUsername());
        activity.me = result.getMe();
        activity.pms.clear();
        activity.pms.addAll(result.getPms());
        activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_base);
        binding.setPageData(pageData);
        binding.swipeRefresh.setOnRefreshListener(this::load);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The layout id itself is the view type, so onCreateViewHolder can inflate
                // viewType directly; for example, a message whose authorId equals the signed-in
                // uid gets item_pm_right.
                return me.getUid().equals(pms.get(position).getAuthorId()) ? R.layout.item_pm_right : R.layout.item_pm_left;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewDataBinding item = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A fresh view model is made on every bind, so nothing from the holder's previous
                // message carries over.
                PmViewModel viewModel = new PmViewModel();
                viewModel.pm.set(pms.get(position));
                ViewDataBinding item = DataBindingUtil.getBinding(holder.itemView);
                // The binding's class follows from the layout inflated for the view type, so any
                // binding that is not a left one is a right one.
                if (item instanceof PmLeftItemBinding) {
                    ((PmLeftItemBinding) item).setViewModel(viewModel);
                } else {
                    ((PmRightItemBinding) item).setViewModel(viewModel);
                }
                // executePendingBindings applies the new values now instead of on the next frame,
                // so a recycled row never briefly shows its old message.
                item.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return pms.size();
            }
        });
        // The first load runs once the adapter is in place.
        load();
    }

    private void load() {
        pageData.setRefreshing(true);
        // Each refresh sends a new request for the same uid from the intent. doOnEvent passes true
        // to loaded only when a result arrived.
        disposable = App.get().getComponent().userRepository().getPm(getIntent().getStringExtra(EXTRA_TO_UID))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((result, error) -> pageData.loaded(result != null))
                .subscribe(PmActivityConsumer.create(this), ErrorDisplayConsumer.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending result from reaching handlePm after the views are gone.
        disposable.dispose();
        super.onDestroy();
    }
}
