/*
 * Shows one page of a thread, with a clickable bar above the posts that carries the page position
 * and the title. Page requests flow through the pages subject. load marks the list as refreshing
 * and emits a page number; switchMap turns that number into a load through a function built from
 * the thread, and each result reaches showPosts, which replaces the thread, the current page and
 * the posts. A click on the bar looks up the thread's forum before a popup menu offers page jump,
 * reload and, when the forum was found, the forum itself. All subscriptions live in disposables
 * and end in onDestroy.
 */
package me.renratia.s1next.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.common.base.Optional;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import me.renratia.s1next.App;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.model.Forum;
import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.data.api.model.wrapper.PostsWrapper;
import me.renratia.s1next.databinding.DialogPageJumpBinding;
import me.renratia.s1next.databinding.FragmentBaseCardViewContainerBinding;
import me.renratia.s1next.databinding.PostItemBinding;
import me.renratia.s1next.viewmodel.PageData;
import me.renratia.s1next.viewmodel.PageJump;
import me.renratia.s1next.viewmodel.PostViewModel;
import me.renratia.s1next.widget.text.CustomMovementMethod;

/**
 * One page of a thread's posts, item_post cards under a bar that stands for the thread; a click on
 * the bar opens the thread's menu.
 */
public final class PostListActivity extends BaseActivity {
    private static final String EXTRA_THREAD_ID = "thread_id";
    private static final String EXTRA_PAGE = "page";

    /**
     * This is a hot subject of requested page numbers; a number emitted before the subscription in
     * onCreate would be lost.
     */
    private final PublishSubject<Integer> pages = PublishSubject.create();
    /**
     * Holds the page stream and every forum look-up started from the bar, so onDestroy can end
     * them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PageData pageData = new PageData();
    private final List<Post> posts = new ArrayList<>();
    private FragmentBaseCardViewContainerBinding binding;
    private TextView threadView;
    /**
     * This starts as a stub holding only the intent's id; showPosts swaps in the server's thread
     * with its title and page count.
     */
    private Thread thread;
    /**
     * The page last shown, 0 until the first load succeeds; reload and page jump start from it.
     */
    private int page;

    /**
     * Only the thread's id travels in the intent; the rest of the thread is fetched again.
     */
    public static void start(Context context, Thread thread, int page) {
        start(context, thread.getId(), page);
    }

    /**
     * page is sent as an int extra, and onCreate falls back to 1 when it is missing.
     */
    public static void start(Context context, String threadId, int page) {
        context.startActivity(new Intent(context, PostListActivity.class)
                .putExtra(EXTRA_THREAD_ID, threadId).putExtra(EXTRA_PAGE, page));
    }

    /**
     * The posts of the given page of the thread; a failure is shown and ends only this load.
     */
    static Observable<PostsWrapper> loadPostList(Thread thread, Object page) {
        // page comes in as an Object and is cast to Integer, so any other type throws
        // ClassCastException. Turning the error into an empty stream keeps the outer pages stream
        // alive; an error that reached switchMap would end it, and no later page could load.
        return App.get().getComponent().pageRepository().getPostList(thread.getId(), (Integer) page)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorDisplayConsumer.getInstance())
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Looks up the thread's forum, then shows the thread's menu; when the look-up fails, the error
     * is only logged and the menu comes without the forum.
     */
    static void onThreadClick(Thread thread, View view) {
        ((PostListActivity) view.getContext()).disposables.add(App.get().getComponent().forumRepository()
                .findForum(thread.getForumId())
                .doOnError(ErrorLogConsumer.getInstance())
                .onErrorReturnItem(Optional.absent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostListActivityConsumer.create(view, thread), ErrorDisplayConsumer.getInstance()));
    }

    /**
     * Jump to a page and reload the page are always there; opening the thread's forum only when
     * the forum was found.
     */
    static void showThreadMenu(View view, Thread thread, Optional<Forum> forum) {
        // The view must sit in a PostListActivity, or this cast throws.
        PostListActivity activity = (PostListActivity) view.getContext();
        PopupMenu popupMenu = new PopupMenu(activity, view);
        Menu menu = popupMenu.getMenu();
        // The jump works from the thread passed in, which is the one the bar was built for.
        menu.add(R.string.menu_page_jump).setOnMenuItemClickListener(item -> {
            activity.showPageJump(thread);
            return true;
        });
        menu.add(R.string.menu_reload).setOnMenuItemClickListener(item -> {
            // This reloads activity.page, the page last shown, not the page the activity was
            // started with.
            activity.load(activity.page);
            return true;
        });
        // forum is absent when the look-up failed or found no forum with that id, and then this
        // entry is left out.
        if (forum.isPresent()) {
            menu.add(activity.getString(R.string.menu_open_forum, forum.get().getName())).setOnMenuItemClickListener(item -> {
                ThreadListActivity.start(activity, forum.get());
                return true;
            });
        }
        popupMenu.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stub thread carrying only the intent's id; until the first page arrives its title is
        // empty and getPages falls back to 1.
        thread = new Thread(new JSONObject(Collections.singletonMap("id", getIntent().getStringExtra(EXTRA_THREAD_ID))));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        threadView = new TextView(this);
        // The minimum touch-target height keeps the bar tappable even while its text is still
        // empty.
        threadView.setMinHeight(getResources().getDimensionPixelSize(R.dimen.minimum_touch_target_size));
        root.addView(threadView);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_base_card_view_container, root, false);
        // A height of 0 with weight 1 lets the list fill everything below the bar.
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        binding.setPageData(pageData);
        // Refresh reloads the page last shown.
        binding.swipeRefresh.setOnRefreshListener(() -> load(page));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                PostItemBinding item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_post, parent, false);
                // The movement method is set once, when the holder is created, rather than on
                // every bind.
                item.contentText.setMovementMethod(CustomMovementMethod.getInstance());
                return new RecyclerView.ViewHolder(item.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A fresh view model is made on every bind, so a recycled card shows only its new
                // post.
                PostViewModel viewModel = new PostViewModel();
                viewModel.setPost(posts.get(position));
                PostItemBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setViewModel(viewModel);
                item.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return posts.size();
            }
        });
        // This raw Function is built once from the stub thread; its results are cast back to
        // Observable and to PostsWrapper below.
        Function loadPage = PostListActivityFunction.create(thread);
        // switchMap drops a load that is still running when a newer page number arrives, so only
        // the latest request reaches showPosts. Each inner stream's completion, whether after a
        // page or after a swallowed error, calls pageData.loaded(false).
        disposables.add(pages.switchMap(page -> ((Observable<?>) loadPage.apply(page)).doOnComplete(() -> pageData.loaded(false)))
                .subscribe(result -> showPosts((PostsWrapper) result)));
        // This first emission comes only after the subscription above, since the subject does not
        // replay earlier values; the page defaults to 1.
        load(getIntent().getIntExtra(EXTRA_PAGE, 1));
    }

    private void load(int page) {
        pageData.setRefreshing(true);
        // Setting refreshing before the emission keeps the indicator on for the whole load that
        // the emission starts.
        pages.onNext(page);
    }

    private void showPosts(PostsWrapper wrapper) {
        // Replacing the stub with the server's thread lets later menus and jumps see the real page
        // count.
        thread = wrapper.getThread();
        page = wrapper.getPage();
        setTitle(thread.getTitle());
        // page_jump_title is formatted with the current page and the page count, for example 2 and
        // 5, and then two spaces and the title follow.
        threadView.setText(getString(R.string.page_jump_title, page, thread.getPages()) + "  " + thread.getTitle());
        // A new listener is set for each loaded thread, so the menu always works from the latest
        // thread.
        threadView.setOnClickListener(ThreadClickListener.create(thread));
        posts.clear();
        posts.addAll(wrapper.getPosts());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // loaded(true) is called only after the posts are in the adapter.
        pageData.loaded(true);
    }

    private void showPageJump(Thread thread) {
        // PageJump receives the page count and the current page to start from.
        PageJump pageJump = new PageJump(thread.getPages(), page);
        DialogPageJumpBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_page_jump, null, false);
        dialogBinding.setPageJump(pageJump);
        // OK loads whatever page PageJump holds at that moment; cancel loads nothing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_page_jump)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> load(pageJump.getPageNumber()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Disposing ends both the page stream and any forum look-up still running from the bar.
        disposables.dispose();
        super.onDestroy();
    }
}
