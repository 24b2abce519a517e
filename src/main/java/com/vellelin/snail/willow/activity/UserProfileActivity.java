/*
 * Shows the user's avatar, nickname and signature and opens a separate edit screen for each one.
 * The views are found once in initView, but their contents are reloaded from LocalSpUtil in
 * onResume. That way a change saved on an edit screen shows up when the user comes back here.
 * Clicks on the back button and on the three rows go through the single onClick handler.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView ivAvatarSmall;
    private TextView tvNickName;
    private TextView tvSignature;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.user_profile_back);
        ivBack.setOnClickListener(this);

        RelativeLayout rlAvatarLayout = findViewById(R.id.mine_profile_avatar_layout);
        rlAvatarLayout.setOnClickListener(this);

        ivAvatarSmall = findViewById(R.id.mine_profile_avatar_small);
        tvNickName = findViewById(R.id.mine_profile_nickname);
        RelativeLayout rlNickNameLayout = findViewById(R.id.mine_profile_nickname_layout);
        rlNickNameLayout.setOnClickListener(this);

        tvSignature = findViewById(R.id.mine_profile_signature);
        RelativeLayout rlSignatureLayout = findViewById(R.id.mine_profile_signature_layout);
        rlSignatureLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_profile_back) {
            finish();
        }
        if (v.getId() == R.id.mine_profile_avatar_layout) {
            startActivityNoFinish(ModifyAvatarActivity.class);
        }
        if (v.getId() == R.id.mine_profile_nickname_layout) {
            startActivityNoFinish(ModifyNickActivity.class);
        }
        if (v.getId() == R.id.mine_profile_signature_layout) {
            startActivityNoFinish(ModifySignatureActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String avatar = LocalSpUtil.getAvatar();
        // Glide shows the app logo until the avatar loads, crops it to fill the circular view and
        // caches it on disk under DiskCacheStrategy.ALL.
        Glide.with(this)
                .load(avatar)
                .centerCrop()
                .placeholder(R.mipmap.willow_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatarSmall);
        tvNickName.setText(LocalSpUtil.getNickName());
        tvSignature.setText(LocalSpUtil.getPersonalSignature());
    }

    @Override
    protected void handleData(String source) {

    }
}
