/*
 * Base screen for writing a letter: it wires a RichEditor to a bottom tab bar of formatting tools
 * (font panel, text-style popup, alignment, divider line and image insert) and to a
 * KeyboardWatcher. The watcher's resize callbacks size the panel container to the keyboard's
 * height, so the font panel can sit where the keyboard was. The font, image and style tabs need
 * the keyboard to be open; otherwise a tap only opens it and focuses the editor. Inserting an
 * image runs a permission check, then the photo picker with a member-based image cap, then
 * onActivityResult, which uploads the file through OssHelper and puts the returned object name
 * into the editor. panelTabHeight is measured once after the first layout and is shared by
 * scrolling and by the popup offset.
 */
package com.vellelin.snail.adp.module.diary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.constants.ThemeEnum;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.oss.OssHelper;
import com.vellelin.snail.adp.module.widget.richtext.KeyboardUtil;
import com.vellelin.snail.adp.module.widget.richtext.KeyboardWatcher;
import com.vellelin.snail.adp.module.widget.richtext.PannelContainer;
import com.vellelin.snail.adp.module.widget.richtext.RichEditor;
import com.vellelin.snail.adp.module.widget.richtext.RichUtils;
import com.vellelin.snail.adp.utils.GlideEngine;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

/**
 * 写信基类
 */
public abstract class BaseLetterActivity extends BaseActivity implements IDiaryRichText, View.OnClickListener, KeyboardWatcher.OnResizeListener, PannelFontView.OnColorSelectedListener {

    /**
     * Key under which the font panel is registered in the panel container; onKeyBoardClose
     * compares the container's current key against it.
     */
    public static final int PANEL_TYPE_FONT = 2;

    /**
     * Request code passed to the picker's forResult and matched in onActivityResult to recognise
     * its result.
     */
    private static final int SELECT_IMAGE_CODE = 12021;

    protected RichEditor richEditor;

    /**
     * Last focus state reported by the editor's focus listener; handleTextAlign requires it
     * together with an open keyboard.
     */
    private boolean isRichEditorFocus;

    private PannelContainer panelContainer;
    private View panelDivider;

    /**
     * Height of the bottom tab bar in pixels. It stays 0 until the first global layout pass sets
     * it, and is used as the scroll margin after inserts and as the style popup's vertical offset.
     */
    private int panelTabHeight;

    private KeyboardWatcher keyboardWatcher;

    private ImageView tabFont;
    private ImageView tabImage;
    private ImageView tabTextStyle;
    private ImageView tabInsertLine;
    private ImageView tabAlign;

    /**
     * Created once in initPanel around the editor and reused each time the style popup is shown.
     */
    private TextStylePopup textStylePop;

    @Override
    protected int initLayout() {
        return R.layout.view_base_letter;
    }

    @Override
    protected void initView() {

        findViewById(R.id.letter_create_back).setOnClickListener(this);
        findViewById(R.id.letter_next).setOnClickListener(this);

        initRichEditor();
        initPanel();

        // The watcher is registered after initPanel because its resize callbacks resize
        // panelContainer.
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.addOnResizeListener(this);

        // 页面进入行为pv统计
        uploadUserAction("写信页面","进入","nothing");
    }

    private void initRichEditor() {
        richEditor = findViewById(R.id.letter_create_rich_editor);
        richEditor.setEditorFontSize(16);
        richEditor.setLineHeight(30);
        richEditor.setEditorFontColor(Color.parseColor("#666666"));
        // The background follows the stored theme; a theme id that is neither the normal nor the
        // night id leaves the editor's own background.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()){
            richEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        }else if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()){
            richEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
        }
        richEditor.setPlaceholder("致未来的自己~");

        // Gaining or losing focus both open the soft keyboard when it is not already shown.
        richEditor.setOnFocusChangeListener((view, hasfocus) -> {

            isRichEditorFocus = hasfocus;

            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richEditor);
            }
        });
    }

    private void initPanel() {

        LinearLayout panelTab = findViewById(R.id.bottom_panel_layout);
        // The bar's height is only known after layout, so it is read in a one-shot global layout
        // listener that removes itself after its first call.
        panelTab.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 初始化时拿到panel tab高度
                        panelTabHeight = panelTab.getHeight();
                        panelTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });


        panelContainer = findViewById(R.id.panel_container);

        PannelFontView panelFont = new PannelFontView(this);
        panelFont.setListener(this);
        panelContainer.addPannelView(PANEL_TYPE_FONT, panelFont);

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

        // The popup is built on richEditor, so initRichEditor must have run first.
        textStylePop = new TextStylePopup(this, richEditor);

    }

    /**
     * Makes the panel area visible and sets its height to the keyboard's height.
     */
    @Override
    public void onKeyBoardPop(int popKeybHeight) {
        panelContainer.setVisibility(true);
        setFuncViewHeight(popKeybHeight);
    }

    /**
     * Integer.MAX_VALUE is the container's key for no open panel. If the font panel was open, the
     * divider is shown and the key is reset to that value; for any other key the divider is
     * hidden.
     */
    @Override
    public void onKeyBoardClose() {

        // 没有打开的面板时，全部隐藏
        if (panelContainer.getmCurrentPannelKey() == Integer.MAX_VALUE) {
            panelContainer.hideAllPannelView();

        }

        if (panelContainer.getmCurrentPannelKey() == PANEL_TYPE_FONT) {

            panelDivider.setVisibility(View.VISIBLE);

            panelContainer.setmCurrentPannelKey(Integer.MAX_VALUE);
        } else {
            panelDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Type 1 colours the text and type 2 its background, focusing the editor before each change;
     * any other type is ignored. textColor must be a string Color.parseColor accepts, such as
     * "#666666", or it throws IllegalArgumentException.
     */
    @Override
    public void onColorSelected(int type, String textColor) {
        // 1: 文字颜色
        if (type == 1) {
            richEditor.focusEditor();
            richEditor.setTextColor(Color.parseColor(textColor));
        }
        // 2: 文字背景颜色
        if (type == 2) {
            richEditor.focusEditor();
            richEditor.setTextBackgroundColor(Color.parseColor(textColor));
        }
    }

    /**
     * Shows or hides the panel for key, then sets the container height from the watcher's stored
     * keyboard height passed through dip2px.
     */
    protected void toggleFuncView(int key) {

        panelContainer.togglePannelView(key, keyboardWatcher.isKeyboardShown(), richEditor);

        setFuncViewHeight(KeyboardUtil.dip2px(this, keyboardWatcher.getThisKeyboardH()));
    }

    /**
     * Only the height of the existing params changes; the cast holds only while panelContainer
     * sits inside a LinearLayout.
     */
    protected void setFuncViewHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        params.height = height;
        panelContainer.setLayoutParams(params);
    }

    /**
     * Each id is tested on its own. The font, image and style tabs act only while the keyboard is
     * up; otherwise the first tap just opens the keyboard and focuses the editor, so a second tap
     * is needed. The divider and alignment tabs act at once.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.letter_create_back) {
            handleClickEvent(1,"退出");
        }
        if (view.getId() == R.id.letter_next) {
            handleClickEvent(2,"下一步");
        }

        if (view.getId() == R.id.panel_text_font) {

            if (keyboardWatcher.isKeyboardShown()) {
                toggleFuncView(PANEL_TYPE_FONT);
            } else {
                // 打开软键盘与获取焦点彼此影响，需要按顺序
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }

        }
        if (view.getId() == R.id.panel_insert_image) {

            if (keyboardWatcher.isKeyboardShown()) {
                // 判断权限是否成功
                checkMediaPermission();
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }

        }

        if (view.getId() == R.id.panel_text_style) {

            if (keyboardWatcher.isKeyboardShown()) {
                showTextStylePanel(view);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }

        if (view.getId() == R.id.panel_content_divider) {
            // After the horizontal rule is added the editor scrolls to its end, given
            // panelTabHeight.
            richEditor.addHrLine();
            richEditor.scrollToBottom(panelTabHeight);
        }

        if (view.getId() == R.id.panel_text_align) {
            handleTextAlign(view);
        }

    }

    /**
     * Camera, write-storage and read-storage permissions must all be granted to open the picker
     * directly; if any one is missing, all three are requested.
     */
    private void checkMediaPermission() {


        if (XXPermissions.isGranted(this, "android.permission.CAMERA")
                && XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                && XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")){
            // 所有权限都已授予，直接打开图片选择
            startPhotoSelector(PictureMimeType.ofImage());
        } else {
            // 必须申请完权限才能进行图片的拍摄选择
            requestPermission();

        }

    }

    /**
     * onGranted opens the picker without checking the all flag; onDenied only shows a toast.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startPhotoSelector(PictureMimeType.ofImage());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("授权失败，请手动授予权限来开启服务");
                    }
                });

    }

    /**
     * The cap counts the image URLs already in the editor's HTML: members stop at exactly 9 and
     * non-members at exactly 5. For example, a non-member with 5 images gets the limit toast and
     * no picker opens.
     */
    private void startPhotoSelector(int type) {

        boolean isBecomeVip = LocalSpUtil.getIsVip();
        List<String> imgUrls = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
        if (isBecomeVip && imgUrls.size() == 9){
            showToast("目前日记最多支持9张图片，如有特殊需求请反馈给我");
            return;
        }
        if (!isBecomeVip && imgUrls.size() == 5){
            showToast("非会员插入图片数达到上限");
            return;
        }

        // Single selection with preview, crop and compression; the chosen file comes back through
        // onActivityResult under SELECT_IMAGE_CODE.
        PictureSelector.create(this)
                .openGallery(type)      //选择类型 如图片，视频，音频等
                .imageEngine(GlideEngine.createGlideEngine()) //加载方式
                .theme(R.style.picture_default_style) //图片选择样式
                .selectionMode(1)
                .isPreviewImage(true) //是否预览图片
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .hideBottomControls(false) //底部操作栏，包括经典样式下的预览，原图，发送等操作
                .isCompress(true) //是否压缩
                .synOrAsy(true) // 同步或异步压缩
                .isGif(true)  // 是否显示Gif图片
                .isAndroidQTransform(true)
                .minimumCompressSize(100)
                .isPreviewEggs(true) //预览图片时是否增强左右滑动图片体验
                .forResult(SELECT_IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is handled; a cancelled pick or an empty list
        // inserts nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_CODE) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.size() > 0) {

                    LocalMedia media = result.get(0);
                    // The cropped path is preferred; without a crop, the compressed path is used
                    // if compression ran, else the real path.
                    String imagePath = media.getCutPath();
                    if (imagePath == null) {
                        imagePath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                    }
                    // The object name joins the user id with the file's last path segment, so
                    // /sdcard/DCIM/a.jpg for user 42 becomes 42_image_letter_a.jpg.
                    String ossFileName = LocalSpUtil.getUserId() + "_image_letter_" + imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    String ossObject = OssHelper.getInstance().uploadImage(ossFileName, imagePath);

                    // 插入的是图片在OSS上的路径
                    richEditor.insertImage(ossObject,"willow","70%");
                    // After inserting, the editor scrolls to its end with panelTabHeight and takes
                    // focus again.
                    richEditor.scrollToBottom(panelTabHeight);
                    richEditor.focusEditor();
                }
            }
        }
    }

    /**
     * Anchors the popup above the tapped tab, shifted left by half of the tab's x position in the
     * window and up by panelTabHeight; a tab at x = 400 gives offsetX -200. The popup does not
     * request focus.
     */
    private void showTextStylePanel(View view) {

        int[] position = new int[2];
        view.getLocationInWindow(position);

        int xOffset = position[0] / 2;
        int yOffset = panelTabHeight;

        new XPopup.Builder(this)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view)
                .offsetX(-xOffset)
                .offsetY(-yOffset)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop)
                .show();

    }

    private void handleTextAlign(View view) {

        // 只有输入框有焦点才能进行对齐操作，否则不操作
        boolean isEditorFocus = isRichEditorFocus && keyboardWatcher.isKeyboardShown();
        // Without editor focus and an open keyboard the tap does nothing and the icon stays as it
        // is.
        if (!isEditorFocus) {
            return;
        }

        if (view.getId() == R.id.panel_text_align) {
            //获取Drawable
            Drawable currentDrawable = tabAlign.getDrawable();
            // The current alignment is read from the tab's icon: its ConstantState is compared
            // with the states of freshly loaded left, center and right drawables.
            Drawable.ConstantState currentState = currentDrawable.getConstantState();
            int alignLeft = R.mipmap.ic_rich_editor_align_left;
            Drawable drawableLeftNew = getResources().getDrawable(alignLeft, null);
            Drawable.ConstantState stateLeftNew = drawableLeftNew.getConstantState();

            int alignCenter = R.mipmap.ic_rich_editor_align_center;
            Drawable drawableCenterNew = getResources().getDrawable(alignCenter, null);
            Drawable.ConstantState stateCenterNew = drawableCenterNew.getConstantState();

            int alignRight = R.mipmap.ic_rich_editor_align_right;
            Drawable drawableRightNew = getResources().getDrawable(alignRight, null);
            Drawable.ConstantState stateRightNew = drawableRightNew.getConstantState();

            // currentState is taken before any change, so only one branch matches per tap, and the
            // cycle goes left, center, right, back to left.
            if(currentState.equals(stateLeftNew)){
                tabAlign.setImageResource(alignCenter);
                richEditor.setAlignCenter();
            }
            if(currentState.equals(stateCenterNew)){
                tabAlign.setImageResource(alignRight);
                richEditor.setAlignRight();
            }
            if (currentState.equals(stateRightNew)){
                tabAlign.setImageResource(alignLeft);
                richEditor.setAlignLeft();
            }

        }

    }

}
