/*
 * Binds the four share rows and the invite code label of a RecommendFriendsActivity to their views
 * by resource id, and nulls them on unbind. Every lookup goes through findRequiredView and then
 * castView, which fail with the quoted field name when a view is absent or of another type.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

public class RecommendFriendsActivity$$ViewBinder<T extends RecommendFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_recommend_qq, "field 'mUserRecommendQQ'");
    target.mUserRecommendQQ = (RelativeLayout) finder.castView(view, R.id.user_recommend_qq, "field 'mUserRecommendQQ'");
    view = finder.findRequiredView(source, R.id.user_recommend_weixin, "field 'mUserRecommendWeiXin'");
    target.mUserRecommendWeiXin = (RelativeLayout) finder.castView(view, R.id.user_recommend_weixin, "field 'mUserRecommendWeiXin'");
    view = finder.findRequiredView(source, R.id.user_recommend_friend, "field 'mUserRecommendFriends'");
    target.mUserRecommendFriends = (RelativeLayout) finder.castView(view, R.id.user_recommend_friend, "field 'mUserRecommendFriends'");
    view = finder.findRequiredView(source, R.id.user_recommend_qq_zone, "field 'mUserRecommendQQZone'");
    target.mUserRecommendQQZone = (RelativeLayout) finder.castView(view, R.id.user_recommend_qq_zone, "field 'mUserRecommendQQZone'");
    view = finder.findRequiredView(source, R.id.user_recommend_invite_code, "field 'mInviteCode'");
    target.mInviteCode = (TextView) finder.castView(view, R.id.user_recommend_invite_code, "field 'mInviteCode'");
  }

  /**
   * Clears exactly the five fields that bind set, so the target stops holding those views.
   */
  @Override public void unbind(T target) {
    target.mUserRecommendQQ = null;
    target.mUserRecommendWeiXin = null;
    target.mUserRecommendFriends = null;
    target.mUserRecommendQQZone = null;
    target.mInviteCode = null;
  }
}
