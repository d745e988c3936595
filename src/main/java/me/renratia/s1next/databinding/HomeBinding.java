/*
 * Binds the home screen's header and profile panel. The avatar and the collapsing toolbar title
 * follow the logged-in user and the viewed profile, and a grid of text views shows the profile's
 * counts, dates, signature and group. Setters store values and raise dirty bits. executeBindings()
 * takes a snapshot of the bits and clears them, builds display strings from whichever inputs are
 * dirty, and calls the views and adapters. It then records the previous user, uid, blocked,
 * followed and title values, which the avatar and title adapters compare against on the next pass.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.renratia.s1next.R;
import me.renratia.s1next.binding.ImageViewBindingAdapter;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.binding.TextContentBindingAdapter;
import me.renratia.s1next.data.api.model.Profile;
import me.renratia.s1next.data.User;
import me.renratia.s1next.widget.BezelImageView;

/**
 * Binds the home screen layout to a user, a profile, a title and followed/blocked flags. Each
 * setter sets one dirty bit, and executeBindings() rewrites only the views whose inputs carry a set bit.
 */
public class HomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 20 are the views tagged for binding, whose tags the constructor clears; these
        // three ids have no binding and are placed at slots 21 to 23.
        sViewsWithIds.put(R.id.app_bar, 21);
        sViewsWithIds.put(R.id.iv_new_pm, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
    }

    // views
    public final AppBarLayout appBar;
    public final BezelImageView avatar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView newPmIcon;
    public final Toolbar toolbar;
    public final TextView usernameLabel;
    public final TextView friends;
    public final TextView username;
    public final TextView replies;
    public final TextView threads;
    // variables
    private User user;
    private Profile profile;
    private String title;
    /**
     * These are boxed so they can be null before they are set; executeBindings() unboxes them with
     * safeUnbox.
     */
    private Boolean followed;
    private Boolean blocked;
    // old value
    private User oldUser;
    /**
     * These previous values, together with oldUser, are passed beside the new ones to the avatar
     * and title adapters. They are overwritten only after those adapters have run in executeBindings().
     */
    private String oldHomeUid;
    private boolean oldBlocked;
    private boolean oldFollowed;
    private String oldTitle;

    // dirty flag bits: 0x1 user, 0x2 title, 0x8 profile, 0x10 followed, 0x20 blocked, 0x40 invalidate all
    private long mDirtyFlags = -1;
    private final TextView signature;
    private final TextView onlineTime;
    private final TextView regDate;
    private final TextView lastVisitDate;
    private final TextView lastActiveDate;
    private final TextView lastPostDate;
    private final TextView credits;
    private final TextView combatEffectiveness;
    private final TextView gold;
    private final TextView rp;
    private final TextView shameSense;
    private final TextView uid;
    private final TextView groupTitle;

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The array has 24 slots, 0 to 23. Each cast below picks its view by slot, so changing the
        // layout's tags or sViewsWithIds means changing these indices too.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[21];
        this.avatar = (BezelImageView) bindings[2];
        this.avatar.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.newPmIcon = (ImageView) bindings[22];
        this.signature = (TextView) bindings[10];
        this.signature.setTag(null);
        this.onlineTime = (TextView) bindings[11];
        this.onlineTime.setTag(null);
        this.regDate = (TextView) bindings[12];
        this.regDate.setTag(null);
        this.lastVisitDate = (TextView) bindings[13];
        this.lastVisitDate.setTag(null);
        this.lastActiveDate = (TextView) bindings[14];
        this.lastActiveDate.setTag(null);
        this.lastPostDate = (TextView) bindings[15];
        this.lastPostDate.setTag(null);
        this.credits = (TextView) bindings[16];
        this.credits.setTag(null);
        this.combatEffectiveness = (TextView) bindings[17];
        this.combatEffectiveness.setTag(null);
        this.gold = (TextView) bindings[18];
        this.gold.setTag(null);
        this.rp = (TextView) bindings[19];
        this.rp.setTag(null);
        this.shameSense = (TextView) bindings[20];
        this.shameSense.setTag(null);
        this.uid = (TextView) bindings[4];
        this.uid.setTag(null);
        this.groupTitle = (TextView) bindings[5];
        this.groupTitle.setTag(null);
        this.toolbar = (Toolbar) bindings[23];
        this.usernameLabel = (TextView) bindings[9];
        this.usernameLabel.setTag(null);
        this.friends = (TextView) bindings[6];
        this.friends.setTag(null);
        this.username = (TextView) bindings[3];
        this.username.setTag(null);
        this.replies = (TextView) bindings[8];
        this.replies.setTag(null);
        this.threads = (TextView) bindings[7];
        this.threads.setTag(null);
        setRootTag(root);
        // The constructor ends here, so the first pass runs with 0x40 and fills every view before
        // any setter is called. With all inputs null, the avatar is gone and the counters are
        // formatted with 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full rebind, because every mask in executeBindings()
            // includes it: 0x41, 0x48, 0x49 and 0x7b.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit, including 0x40 from the constructor, keeps this true until executeBindings()
        // clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * listeners with the id setVariable maps to it, and request a rebind. Bits from several
     * setters accumulate until the next pass reads and clears them all.
     */
    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only the avatar adapter uses the title, so this bit reaches loadAvatar and nothing else.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The profile feeds nearly every text view, the avatar and the collapsing title, so bit 0x8
     * alone triggers most of the work in executeBindings().
     */
    public void setProfile(Profile Profile) {
        this.profile = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * A null Boolean is accepted here; executeBindings() turns it into false through safeUnbox.
     */
    public void setFollowed(Boolean Followed) {
        this.followed = Followed;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setBlocked(Boolean Blocked) {
        this.blocked = Blocked;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case casts to its setter's type, so a value of the wrong type for a known id throws
        // ClassCastException.
        switch (variableId) {
            case 5:
                setUser((User) variable);
                return true;
            case 28:
                setTitle((String) variable);
                return true;
            case 3:
                setProfile((Profile) variable);
                return true;
            case 21:
                setFollowed((Boolean) variable);
                return true;
            case 1:
                setBlocked((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * The constructor reserves no observable slots, so no field change can reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // raises bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        User user = this.user;
        String title = this.title;
        // avatarVisibility starts at 0, which is View.VISIBLE. It is applied only when the user
        // bit or the full-rebind bit is set, and by then it has been recomputed.
        int avatarVisibility = 0;
        Profile profile = this.profile;
        Boolean followed = this.followed;
        // The fields are read into locals once, so every branch of this pass works from the same
        // values even if a setter changes a field meanwhile.
        Boolean blocked = this.blocked;
        String rpText;
        String profileLastPostDate;
        String profileRegDate;
        String profileLastVisitDate;
        String goldText;
        String repliesText;
        String threadsText;
        String profileLastActiveDate;
        String creditsText;
        String uidMsg;
        String profileHomeUsername;
        String friendsText;
        boolean blockedValue;
        String profileSignHtml;
        String onlineTimeText;
        String profileGroupTitle;
        String profileHomeUid;
        boolean followedValue;
        String shameSenseText;
        String combatEffectivenessText;

        // 0x7b is every input bit plus the full-rebind bit; the nested checks then narrow the work
        // to the user-driven part (0x41) and the profile-driven part (0x48). For example, after
        // setTitle() alone the snapshot is 0x2. This block runs, skips both nested branches and
        // still reads the profile uid, and later only loadAvatar is called, leaving the text views
        // and the collapsing title alone.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x41L) != 0) {
                boolean userLogged;
                // A null user counts as not logged in, which sets the avatar to View.GONE.
                if (user != null) {
                    userLogged = user.isLogged();
                } else {
                    userLogged = false;
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (userLogged) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // View.GONE takes the avatar out of layout as well as hiding it.
                avatarVisibility = userLogged ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x48L) != 0) {
                int profileThreads;
                int profileShameSense;
                int profileRp;
                int profileReplies;
                int profileOnlineHour;
                int profileCombatEffectiveness;
                int profileCredits;
                int profileFriends;
                int profileGold;
                // A null profile yields zeros and nulls, so the counters still render through
                // their format strings, for instance the threads label formatted with 0.
                if (profile != null) {
                    profileThreads = profile.getThreads();
                    profileLastVisitDate = profile.getLastVisitDate();
                    profileShameSense = profile.getShameSense();
                    profileRp = profile.getRp();
                    profileReplies = profile.getReplies();
                    profileRegDate = profile.getRegDate();
                    profileLastActiveDate = profile.getLastActiveDate();
                    profileLastPostDate = profile.getLastPostDate();
                    profileOnlineHour = profile.getOnlineHour();
                    profileCombatEffectiveness = profile.getCombatEffectiveness();
                    profileCredits = profile.getCredits();
                    profileFriends = profile.getFriends();
                    profileGroupTitle = profile.getGroupTitle();
                    profileGold = profile.getGold();
                    profileSignHtml = profile.getSignHtml();
                    profileHomeUsername = profile.getHomeUsername();
                } else {
                    profileHomeUsername = null;
                    profileSignHtml = null;
                    profileGold = 0;
                    profileGroupTitle = null;
                    profileFriends = 0;
                    profileCredits = 0;
                    profileCombatEffectiveness = 0;
                    profileOnlineHour = 0;
                    profileLastPostDate = null;
                    profileLastActiveDate = null;
                    profileRegDate = null;
                    profileReplies = 0;
                    profileRp = 0;
                    profileShameSense = 0;
                    profileLastVisitDate = null;
                    profileThreads = 0;
                }

                // Each count is formatted with a string resource taken from its own view's
                // resources. Credits alone is a bare number, so 42 credits shows "42".
                threadsText = this.threads.getResources().getString(R.string.home_label_threads, profileThreads);
                shameSenseText = this.shameSense.getResources().getString(R.string.user_shame_sense_content, profileShameSense);
                rpText = this.rp.getResources().getString(R.string.user_rp_content, profileRp);
                repliesText = this.replies.getResources().getString(R.string.home_label_replies, profileReplies);
                onlineTimeText = this.onlineTime.getResources().getString(R.string.online_time_content, profileOnlineHour);
                combatEffectivenessText = this.combatEffectiveness.getResources()
                        .getString(R.string.user_combat_effectiveness_content, profileCombatEffectiveness);
                creditsText = String.valueOf(profileCredits);
                friendsText = this.friends.getResources().getString(R.string.home_label_friends, profileFriends);
                goldText = this.gold.getResources().getString(R.string.user_gold_content, profileGold);
            } else {
                threadsText = null;
                profileSignHtml = null;
                onlineTimeText = null;
                friendsText = null;
                profileGroupTitle = null;
                profileLastActiveDate = null;
                creditsText = null;
                profileRegDate = null;
                rpText = null;
                profileLastPostDate = null;
                combatEffectivenessText = null;
                profileHomeUsername = null;
                goldText = null;
                repliesText = null;
                shameSenseText = null;
                profileLastVisitDate = null;
            }

            // The uid is read outside the 0x48 branch because loadAvatar receives it whenever any
            // input changes, not only when the profile does.
            if (profile != null) {
                profileHomeUid = profile.getHomeUid();
            } else {
                profileHomeUid = null;
            }
            // safeUnbox maps a null Boolean to false, so an unset followed or blocked flag reaches
            // the avatar adapter as false.
            followedValue = safeUnbox(followed);
            blockedValue = safeUnbox(blocked);
            // The UID line is built only on a profile change or a full rebind, so a uid of "123"
            // shows as "UID: 123". Otherwise uidMsg stays null and is never applied.
            uidMsg = (dirtyFlags & 0x48L) != 0 ? "UID: " + profileHomeUid : null;
        } else {
            profileSignHtml = null;
            onlineTimeText = null;
            friendsText = null;
            profileHomeUid = null;
            shameSenseText = null;
            blockedValue = false;
            followedValue = false;
            rpText = null;
            uidMsg = null;
            profileRegDate = null;
            avatarVisibility = 0;
            profileLastVisitDate = null;
            profileHomeUsername = null;
            profileLastPostDate = null;
            profileGroupTitle = null;
            goldText = null;
            combatEffectivenessText = null;
            profileLastActiveDate = null;
            threadsText = null;
            creditsText = null;
            repliesText = null;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // Visibility is set before loadAvatar, so the adapter runs with the visibility already
            // updated.
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            ImageViewBindingAdapter.loadAvatar(this.avatar, oldUser, oldHomeUid, oldBlocked, oldFollowed, oldTitle,
                    user, profileHomeUid, blockedValue, followedValue, title);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The collapsing title depends only on the user and the profile uid, so a change to
            // title, followed or blocked alone (0x2, 0x10, 0x20) does not call it.
            TextBindingAdapter.setTitle(this.collapsingToolbar, oldUser, oldHomeUid, user, profileHomeUid);
        }
        // All the profile text goes out together. The signature HTML goes through
        // TextContentBindingAdapter.setHtml, and the username string feeds both usernameLabel and
        // username.
        if ((dirtyFlags & 0x48L) != 0) {
            TextContentBindingAdapter.setHtml(this.signature, profileSignHtml);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.onlineTime, onlineTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regDate, profileRegDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastVisitDate, profileLastVisitDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastActiveDate, profileLastActiveDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastPostDate, profileLastPostDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.credits, creditsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.combatEffectiveness, combatEffectivenessText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gold, goldText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rp, rpText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shameSense, shameSenseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uid, uidMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, profileGroupTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameLabel, profileHomeUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.friends, friendsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, profileHomeUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replies, repliesText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.threads, threadsText);
        }
        // Under 0x7b all five old values are refreshed; the 0x49 block below refreshes only the
        // two that the title adapter uses.
        if ((dirtyFlags & 0x7bL) != 0) {
            oldUser = user;
            oldHomeUid = profileHomeUid;
            oldBlocked = blockedValue;
            oldFollowed = followedValue;
            oldTitle = title;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            oldUser = user;
            oldHomeUid = profileHomeUid;
        }
    }

    public static HomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a mismatched or missing tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }
}
