/*
 * Routes a link that arrives as the intent's data. The repository parses it into a pair, which
 * opens the post list. When parsing gives null, the link goes to whichever app takes a plain view
 * intent, and a missing handler is shown as an error. The activity shows no screen of its own.
 */
package me.renratia.s1next.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import me.renratia.s1next.App;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.util.ErrorUtil;

/**
 * Opens a forum thread link as that thread; any other link is handed on as a plain link.
 */
public final class PostListGatewayActivity extends BaseActivity {
    ForumRepository forumRepository;

    /**
     * The uri travels as the intent's data, which onCreate reads back with getData.
     */
    public static void start(Context context, Uri uri) {
        context.startActivity(new Intent(context, PostListGatewayActivity.class).setData(uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().getComponent().inject(this);
        Uri uri = getIntent().getData();
        Pair<String, Integer> threadLink = forumRepository.parseThreadLink(uri);
        if (threadLink != null) {
            PostListActivity.start(this, threadLink.first, threadLink.second);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                ErrorUtil.showError(e);
            }
        }
        // Finishing on every path, the error path included, keeps this pass-through activity off
        // the back stack.
        finish();
    }
}
