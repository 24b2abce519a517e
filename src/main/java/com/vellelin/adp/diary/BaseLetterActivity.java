/*
 * Abstract base screen for writing a letter in a rich text editor, with a bottom tab bar of
 * formatting tools above a panel area that follows the soft keyboard. Subclasses fill in the top
 * bar and placeholder, while initView wires the editor, the tab bar, the font panel and a keyboard
 * watcher whose pop and close callbacks resize and hide that panel area. Most tab taps need the
 * keyboard to be up and otherwise only open it. A picked image is uploaded and the returned path
 * is inserted into the editor, after the images already in its HTML are counted against a limit.
 */
package com.vellelin.adp.diary;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.oss.OssHelper;
import com.vellelin.adp.utils.GlideEngine;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.adp.widget.richtext.KeyboardWatcher;
import com.vellelin.adp.widget.richtext.PannelContainer;
import com.vellelin.adp.widget.richtext.RichEditor;
import com.vellelin.adp.widget.richtext.RichUtils;
import com.vellelin.snail.adp.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

/**
 * 头部信息，编辑HTML
 */
public abstract class BaseLetterActivity extends BaseActivity implements
        IDiaryRichText,
        View.OnClickListener,
        KeyboardWatcher.OnResizeListener,
        PannelFontView.OnColorSelectedListener {

    /**
     * Key under which the font panel is registered in the panel container; the container uses
     * Integer.MAX_VALUE to mean no panel is current.
     */
    public static final int PANEL_TYPE_FONT = 2;

    protected TextView tvNext, tvTitle;
    protected RichEditor richEditor;

    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int SELECT_IMAGE_CODE = 12021;

    /**
     * Last focus state reported by the editor's focus listener; alignment changes are ignored
     * unless it is true.
     */
    private boolean isRichEditorFocus;
    private TextStylePopup textStylePop;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Measured height of the bottom tab bar, 0 until its first layout pass; used as the scroll
     * margin after inserting content and as the upward offset of the text style popup.
     */
    private int panelTabHeight;

    private PannelContainer panelContainer;
    private View panelDivider;
    private ImageView tabImage;
    private ImageView tabAlign;
    private ImageView tabInsertLine;
    private ImageView tabFont;
    private ImageView tabTextStyle;

    @Override
    protected int initLayout() {
        return R.layout.view_base_letter;
    }

    @Override
    protected void initView() {
        findViewById(R.id.letter_create_back).setOnClickListener(this);

        tvNext = findViewById(R.id.letter_next);
        tvNext.setOnClickListener(this);
        tvTitle = findViewById(R.id.letter_title);
        // The subclass hook runs after tvNext and tvTitle are found, so it may use them.
        setTopBarInfo();

        // The editor must exist before initPanel, because the text style popup built there is
        // given richEditor.
        initRichEditor();
        initPanel();

        // The watcher drives onKeyBoardPop and onKeyBoardClose for this activity.
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.addOnResizeListener(this);

        uploadUserAction("写信页面", "进入", "nothing");
    }

    private void initRichEditor() {
        richEditor = findViewById(R.id.letter_create_rich_editor);
        richEditor.setEditorFontSize(16);
        richEditor.setLineHeight(30);
        richEditor.setEditorFontColor(Color.parseColor("#666666"));

        // Only the two known theme ids set a background; any other id keeps the editor's default.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            richEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        } else if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            richEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
        }
        setPlaceHolder();
        // On any focus change, gaining or losing, the flag read by handleTextAlign is updated and
        // the keyboard is opened if the watcher reports it hidden.
        richEditor.setOnFocusChangeListener((v, isRichEditorFocus) -> {
            this.isRichEditorFocus = isRichEditorFocus;
            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richEditor);
            }
        });
    }

    private void initPanel() {
        // 初始化图标Panel
        LinearLayout panelTab = findViewById(R.id.bottom_panel_layout);
        // The height is read once after the first layout, then the listener removes itself so
        // later layouts don't run it again.
        panelTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                panelTabHeight = panelTab.getHeight();
                panelTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 初始化键盘占位Panel
        panelContainer = findViewById(R.id.panel_container);
        PannelFontView pannelFontView = new PannelFontView(this);
        pannelFontView.setListener(this);
        // Only the font panel is registered; toggleFuncView and onKeyBoardClose refer to it by
        // PANEL_TYPE_FONT.
        panelContainer.addPannelView(PANEL_TYPE_FONT, pannelFontView);

        panelDivider = findViewById(R.id.panel_bottom_divider);
        tabImage = findViewById(R.id.panel_insert_image);
        tabImage.setOnClickListener(this);

        tabAlign = findViewById(R.id.panel_text_align);
        tabAlign.setOnClickListener(this);

        tabInsertLine = findViewById(R.id.panel_content_divider);
        tabInsertLine.setOnClickListener(this);

        tabFont = findViewById(R.id.panel_text_font);
        tabFont.setOnClickListener(this);

        tabTextStyle = findViewById(R.id.panel_text_style);
        tabTextStyle.setOnClickListener(this);

        textStylePop = new TextStylePopup(this, richEditor);
    }

    @Override
    public void onKeyBoardPop(final int keyboardHeight) {
        // The panel area is shown and sized to the keyboard height, so it reserves the keyboard's
        // space and pushes the editor up.
        panelContainer.setVisibility(true);
        //修改高度 + 输入框顶起
        setFuncViewHeight(keyboardHeight);
    }

    @Override
    public void onKeyBoardClose() {
        // With no current panel all panels are hidden. If the font panel is current when the
        // keyboard closes, the divider is shown and the key is reset to MAX_VALUE; otherwise the
        // divider is hidden.
        int currentPanelKey = panelContainer.getmCurrentPannelKey();
        // Integer.MAX_VALUE 表示当前没有面板
        if (currentPanelKey == Integer.MAX_VALUE) {
            panelContainer.hideAllPannelView();
        }
        if (panelContainer.getmCurrentPannelKey() == PANEL_TYPE_FONT) {
            panelDivider.setVisibility(View.VISIBLE);
            panelContainer.setmCurrentPannelKey(Integer.MAX_VALUE);
        } else {
            panelDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onColorSelected(int type, String result) {
        // Type 1 sets the text color and type 2 the text background; other types do nothing.
        // result goes through Color.parseColor, so it must be a color string such as "#ff0000" or
        // an IllegalArgumentException is thrown. The editor is focused first so the style applies
        // at its cursor.
        if (type == 1) {
            //修改字体颜色
            richEditor.focusEditor();
            richEditor.setTextColor(Color.parseColor(result));
        }
        if (type == 2) {
            //修改背景颜色
            richEditor.focusEditor();
            richEditor.setTextBackgroundColor(Color.parseColor(result));
        }
    }

    protected void toggleFuncView(int type) {
        // Switches the panel using the current keyboard state, then resizes the area to the
        // watcher's last keyboard height passed through dip2px.
        panelContainer.togglePannelView(type, keyboardWatcher.isKeyboardShown(), richEditor);
        //修改高度 + 输入框顶起
        setFuncViewHeight(KeyboardUtil.dip2px(this,
                keyboardWatcher.getThisKeyboardH()
        ));
    }

    protected void setFuncViewHeight(int height) {
        // The cast needs the container's layout params to be LinearLayout.LayoutParams; any other
        // type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        layoutParams.height = height;
        panelContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // The ifs are independent and each matches one view id, so at most one branch acts per
        // tap.
        if (v.getId() == R.id.letter_create_back) {
            handleClickEvent(1, "退出");
        }
        if (v.getId() == R.id.letter_next) {
            handleClickEvent(2, "下一步");
        }
        // 样式面板
        if (v.getId() == R.id.panel_text_font) {
            //正文
            if (keyboardWatcher.isKeyboardShown()) {
                toggleFuncView(PANEL_TYPE_FONT);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        // 插入图片
        if (v.getId() == R.id.panel_insert_image) {
            if (keyboardWatcher.isKeyboardShown()) {
                checkMediaPermission();
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        //文字样式
        if (v.getId() == R.id.panel_text_style) {
            if (keyboardWatcher.isKeyboardShown()) {
                showTextStylePanel(v);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        //添加横线
        if (v.getId() == R.id.panel_content_divider) {
            // The divider is added without checking the keyboard, then the editor scrolls to its
            // bottom with the tab bar height as margin.
            richEditor.addHrLine();
            richEditor.scrollToBottom(panelTabHeight);
        }
        //文字对齐方式切换
        if (v.getId() == R.id.panel_text_align) {
            handleTextAlign(v);
        }
    }

    private void checkMediaPermission() {
        // All three permissions must already be granted to go straight to the gallery; otherwise
        // they are requested.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)
                && XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startPhotoSelector(PictureMimeType.ofImage());
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    // The gallery opens from the grant callback; a denial only shows a toast.
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        startPhotoSelector(PictureMimeType.ofImage());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast("授权失败，请手动授予权限来开启服务");
                    }
                });
    }

    private void startPhotoSelector(int type) {
        boolean isVip = LocalSpUtil.getIsVip();
        // Images already in the letter are counted from the editor's HTML. The cap is 9 for VIP
        // users and 5 for others; for example, a non-VIP letter holding 5 images gets the limit
        // toast and no picker.
        List<String> imgs = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());

        if (isVip) {
            if (imgs.size() == 9) {
                showToast("目前日记最多支持9张图片，如有特殊需求请反馈给我");
                return;
            }
        } else {
            if (imgs.size() == 5) {
                showToast("非会员插入图片数达到上限");
                return;
            }
        }
        // Single selection with crop and compression; the result returns to onActivityResult under
        // SELECT_IMAGE_CODE.
        PictureSelector.create(this)
                .openGallery(type)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .hideBottomControls(false) // 不隐藏uCrop底部工具栏
                .isCompress(true)
                .synOrAsy(true)
                .isGif(true)
                .isAndroidQTransform(true)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .forResult(SELECT_IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_CODE) {
                // Only the first picked item is used. Its path falls back from the cropped path to
                // the Android Q copied path to the real path.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.size() > 0) {
                    String path = result.get(0).getCutPath();
                    if (path == null) {
                        path = result.get(0).getAndroidQToPath();
                    }
                    if (path == null) {
                        path = result.get(0).getRealPath();
                    }
                    // The object key is the user id, "_image_letter_" and the file name after the
                    // last slash; for "/a/b/c.jpg" lastIndexOf gives 4, so the name is "c.jpg". A
                    // path with no slash gives -1, and the whole path is kept.
                    int start = path.lastIndexOf("/");
                    String diaryImageKey = LocalSpUtil.getUserId() + "_image_letter_" + path.substring(start + 1);
                    OssHelper oss = OssHelper.getInstance();
                    // The path returned by the upload is what goes into the image tag, at 70%
                    // width.
                    String uploadPath = oss.uploadImage(diaryImageKey, path);
                    richEditor.insertImage(uploadPath, "willow", "70%");
                    richEditor.scrollToBottom(panelTabHeight);
                    richEditor.focusEditor();
                }
            }
        }
    }

    private void showTextStylePanel(View clickView) {
        int[] loc = new int[2];
        clickView.getLocationInWindow(loc);
        // The popup is anchored above the tapped tab, shifted left by half the tab's x position in
        // the window and up by the tab bar height; a tab at x 400 gives offsetX -200.
        int xOffset = loc[0] / 2;
        int yOffset = panelTabHeight;
        new XPopup.Builder(this)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(clickView)
                .offsetX(-xOffset)
                .offsetY(-yOffset)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop).show();
    }

    private void handleTextAlign(View v) {
        // Alignment changes only while the editor has focus and the keyboard is shown.
        if (!(isRichEditorFocus && keyboardWatcher.isKeyboardShown())) {
            return;
        }

        if (v.getId() == R.id.panel_text_align) {
            // 切换图标，文字居左，居中，居右
            Drawable.ConstantState currentDrawable = tabAlign.getDrawable().getConstantState();

            Drawable alignLeft = getResources().getDrawable(R.mipmap.ic_rich_editor_align_left, null);
            Drawable.ConstantState leftDrawable = alignLeft.getConstantState();

            Drawable alignCenter = getResources().getDrawable(R.mipmap.ic_rich_editor_align_center, null);
            Drawable.ConstantState centerDrawable = alignCenter.getConstantState();

            Drawable alignRight = getResources().getDrawable(R.mipmap.ic_rich_editor_align_right, null);
            Drawable.ConstantState rightDrawable = alignRight.getConstantState();

            if (currentDrawable.equals(leftDrawable)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_center);
                richEditor.setAlignCenter();
            }
            if (currentDrawable.equals(centerDrawable)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_right);
                richEditor.setAlignRight();
            }
            if (currentDrawable.equals(rightDrawable)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_left);
                richEditor.setAlignLeft();
            }
        }
    }

    /**
     * Called from initView after the title and next views are found.
     */
    public abstract void setTopBarInfo();

    /**
     * Called from initRichEditor once the editor's font, line height and background are set.
     */
    public abstract void setPlaceHolder();

}
