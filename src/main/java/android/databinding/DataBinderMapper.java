/*
 * Translates between three kinds of keys the binding runtime uses: a layout resource id to the
 * binding for an already inflated view, a root view's tag string to its layout id, and a bindable
 * property id to its name. getLayoutId turns the tag found on a view into the id that
 * getDataBinder switches on. The two switches must list the same layouts. A layout added to only
 * one of them either gets no id from its tag or gets no binding for its id.
 */
package android.databinding;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.databinding.*;

/**
 * Maps each layout of the app to its binding class and each root tag to its layout, as the data
 * binding compiler's mapper does; DataBindingUtil looks bindings up here.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    /**
     * Binds the given inflated root view with the binding class for layoutId and hands over the
     * component, whose interface declares nothing. The case labels over R.layout fields compile
     * only because those fields are constants. Any id without a case falls through to null, which
     * the caller has to treat as a view that cannot be bound.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            // Most binding classes are named after their layout in camel case plus Binding.
            // dialog_blacklist, activity_home, item_post, the pm items and a few others break that
            // pattern, so look a binding class up here rather than deriving it from the layout
            // name.
            case R.layout.activity_gallery:
                return ActivityGalleryBinding.bind(view, bindingComponent);
            case R.layout.app_bar_layout_long_title:
                return AppBarLayoutLongTitleBinding.bind(view, bindingComponent);
            case R.layout.app_bar_search:
                return AppBarSearchBinding.bind(view, bindingComponent);
            case R.layout.dialog_blacklist:
                return BlackListDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_blacklist_remark:
                return DialogBlacklistRemarkBinding.bind(view, bindingComponent);
            case R.layout.dialog_favourites_add:
                return DialogFavouritesAddBinding.bind(view, bindingComponent);
            case R.layout.dialog_page_jump:
                return DialogPageJumpBinding.bind(view, bindingComponent);
            case R.layout.dialog_thread_go:
                return DialogThreadGoBinding.bind(view, bindingComponent);
            case R.layout.dialog_version_info:
                return DialogVersionInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_base:
                return FragmentBaseBinding.bind(view, bindingComponent);
            case R.layout.fragment_base_card_view_container:
                return FragmentBaseCardViewContainerBinding.bind(view, bindingComponent);
            case R.layout.fragment_base_with_quick_side_bar:
                return FragmentBaseWithQuickSideBarBinding.bind(view, bindingComponent);
            case R.layout.fragment_blacklist:
                return FragmentBlacklistBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_new_rate:
                return FragmentNewRateBinding.bind(view, bindingComponent);
            case R.layout.fragment_new_thread:
                return FragmentNewThreadBinding.bind(view, bindingComponent);
            case R.layout.fragment_post:
                return FragmentPostBinding.bind(view, bindingComponent);
            case R.layout.fragment_webview:
                return FragmentWebviewBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return HomeBinding.bind(view, bindingComponent);
            case R.layout.item_blacklist:
                return ItemBlacklistBinding.bind(view, bindingComponent);
            case R.layout.item_emoticon:
                return ItemEmoticonBinding.bind(view, bindingComponent);
            case R.layout.item_favourite:
                return ItemFavouriteBinding.bind(view, bindingComponent);
            case R.layout.item_home_reply_item:
                return ItemHomeReplyItemBinding.bind(view, bindingComponent);
            case R.layout.item_home_reply_title:
                return ItemHomeReplyTitleBinding.bind(view, bindingComponent);
            case R.layout.item_home_thread:
                return ItemHomeThreadBinding.bind(view, bindingComponent);
            case R.layout.item_note:
                return ItemNoteBinding.bind(view, bindingComponent);
            case R.layout.item_search:
                return ItemSearchBinding.bind(view, bindingComponent);
            case R.layout.item_thread:
                return ItemThreadBinding.bind(view, bindingComponent);
            case R.layout.navigation_view_header:
                return NavigationViewHeaderBinding.bind(view, bindingComponent);
            case R.layout.activity_open_source_license_detail:
                return OpenSourceLicenseDetailBinding.bind(view, bindingComponent);
            case R.layout.item_pm_group:
                return PmGroupItemBinding.bind(view, bindingComponent);
            case R.layout.item_pm_left:
                return PmLeftItemBinding.bind(view, bindingComponent);
            case R.layout.item_pm_right:
                return PmRightItemBinding.bind(view, bindingComponent);
            case R.layout.pop_window_title:
                return PopWindowTitleBinding.bind(view, bindingComponent);
            case R.layout.item_post:
                return PostItemBinding.bind(view, bindingComponent);
            case R.layout.progress_bar:
                return ProgressBarBinding.bind(view, bindingComponent);
            case R.layout.item_progress:
                return ProgressItemBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return SearchBinding.bind(view, bindingComponent);
            case R.layout.toolbar_spinner:
                return ToolbarSpinnerBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, including 0, which getLayoutId returns for an unknown
        // tag.
        return null;
    }

    /**
     * This is the variant for a layout whose root is several views. It always returns null, so
     * none of the layouts above can be bound that way through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps the tag stored on a layout's root view to its layout id; for example,
     * "layout/item_post_0" gives R.layout.item_post. Each tag is the layout's name placed between
     * "layout/" and "_0". Any other string, including one with a different suffix, yields 0.
     */
    int getLayoutId(String tag) {
        // A view without a tag is not a bound root. The early return also matters because a switch
        // on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with equals, so the tag must match exactly, case included.
        switch (tag) {
            case "layout/activity_gallery_0":
                return R.layout.activity_gallery;
            case "layout/app_bar_layout_long_title_0":
                return R.layout.app_bar_layout_long_title;
            case "layout/app_bar_search_0":
                return R.layout.app_bar_search;
            case "layout/dialog_blacklist_0":
                return R.layout.dialog_blacklist;
            case "layout/dialog_blacklist_remark_0":
                return R.layout.dialog_blacklist_remark;
            case "layout/dialog_favourites_add_0":
                return R.layout.dialog_favourites_add;
            case "layout/dialog_page_jump_0":
                return R.layout.dialog_page_jump;
            case "layout/dialog_thread_go_0":
                return R.layout.dialog_thread_go;
            case "layout/dialog_version_info_0":
                return R.layout.dialog_version_info;
            case "layout/fragment_base_0":
                return R.layout.fragment_base;
            case "layout/fragment_base_card_view_container_0":
                return R.layout.fragment_base_card_view_container;
            case "layout/fragment_base_with_quick_side_bar_0":
                return R.layout.fragment_base_with_quick_side_bar;
            case "layout/fragment_blacklist_0":
                return R.layout.fragment_blacklist;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_new_rate_0":
                return R.layout.fragment_new_rate;
            case "layout/fragment_new_thread_0":
                return R.layout.fragment_new_thread;
            case "layout/fragment_post_0":
                return R.layout.fragment_post;
            case "layout/fragment_webview_0":
                return R.layout.fragment_webview;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/item_blacklist_0":
                return R.layout.item_blacklist;
            case "layout/item_emoticon_0":
                return R.layout.item_emoticon;
            case "layout/item_favourite_0":
                return R.layout.item_favourite;
            case "layout/item_home_reply_item_0":
                return R.layout.item_home_reply_item;
            case "layout/item_home_reply_title_0":
                return R.layout.item_home_reply_title;
            case "layout/item_home_thread_0":
                return R.layout.item_home_thread;
            case "layout/item_note_0":
                return R.layout.item_note;
            case "layout/item_search_0":
                return R.layout.item_search;
            case "layout/item_thread_0":
                return R.layout.item_thread;
            case "layout/navigation_view_header_0":
                return R.layout.navigation_view_header;
            case "layout/activity_open_source_license_detail_0":
                return R.layout.activity_open_source_license_detail;
            case "layout/item_pm_group_0":
                return R.layout.item_pm_group;
            case "layout/item_pm_left_0":
                return R.layout.item_pm_left;
            case "layout/item_pm_right_0":
                return R.layout.item_pm_right;
            case "layout/pop_window_title_0":
                return R.layout.pop_window_title;
            case "layout/item_post_0":
                return R.layout.item_post;
            case "layout/progress_bar_0":
                return R.layout.progress_bar;
            case "layout/item_progress_0":
                return R.layout.item_progress;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/toolbar_spinner_0":
                return R.layout.toolbar_spinner;
        }
        return 0;
    }

    /**
     * Returns the field name of a BR id; for example, BR.pageNumber gives "pageNumber". Ids not
     * declared in BR get null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.pageNumber:
                return "pageNumber";
            case BR.inputKey:
                return "inputKey";
        }
        return null;
    }
}
