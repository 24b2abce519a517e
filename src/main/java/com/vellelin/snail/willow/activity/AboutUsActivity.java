/*
 * Hosts the about-us screen, a back arrow plus four menu rows, with one shared click handler. A
 * tap on any row opens its own screen through BaseActivity's startActivityNoFinish, and the back
 * arrow closes this activity.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // Every clickable view routes to this activity's onClick, so adding a row needs both a
        // listener registration here and a matching id check there.
        ImageView imageView = findViewById(R.id.about_us_back);
        imageView.setOnClickListener(this);
        SuperTextView douyin = findViewById(R.id.about_us_item_douyin);
        douyin.setOnClickListener(this);
        SuperTextView feedback = findViewById(R.id.about_us_item_feedback);
        feedback.setOnClickListener(this);
        SuperTextView contactUs = findViewById(R.id.about_us_item_contact);
        contactUs.setOnClickListener(this);
        SuperTextView optBook = findViewById(R.id.about_us_opt_book);
        optBook.setOnClickListener(this);
    }

    @Override
    protected void handleData(String resData) {
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs rather than an else chain, but each view has one id, so a
        // click matches at most one branch. An unknown id does nothing.
        if(view.getId() == R.id.about_us_back) {
            finish();
        }
        if (view.getId() == R.id.about_us_item_feedback) {
            startActivityNoFinish(FeedBackActivity.class);
        }
        if (view.getId() == R.id.about_us_item_contact) {
            startActivityNoFinish(ContactUsActivity.class);
        }
        if (view.getId() == R.id.about_us_opt_book) {
            startActivityNoFinish(OptBookActivity.class);
        }
        if (view.getId() == R.id.about_us_item_douyin) {
            startActivityNoFinish(SocialContactActivity.class);
        }
    }
}
