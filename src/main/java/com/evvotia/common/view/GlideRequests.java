/*
 * Passes the Glide instance, lifecycle, request tree node and context straight to RequestManager
 * and adds nothing, so every request method is inherited unchanged.
 */
package com.evvotia.common.view;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager that {@link GlideApp} hands out. Glide creates it through the request
 * manager factory of the app's generated Glide module.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
