/*
 * Supplies Glide's RequestManagerRetriever with a factory that builds app GlideRequests, passing
 * through the Glide, lifecycle, tree node and context it receives.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.glide.GlideRequests;

public final class GlideRequestsFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Each call makes a new instance; this factory holds no state.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
