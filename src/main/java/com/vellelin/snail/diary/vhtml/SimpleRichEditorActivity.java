/*
 * Hosts an HTML rich-text editor with a bottom toolbar and a panel container that follows the soft
 * keyboard, leaving top-bar text, the placeholder and the back/next handling to subclasses.
 * initView wires the top bar, then the editor, then the panel container and keyboard watcher, then
 * the toolbar buttons. When the keyboard pops up, the panel container is shown at the keyboard's
 * height; when it closes, the container state decides which views stay visible. Inserting an image
 * goes through a permission check, a single-image gallery pick, a choice of local path, an upload,
 * and finally insertion into the editor at full width.
 */
package com.vellelin.snail.diary.vhtml;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.adp.picture.GlideEngine;
import com.vellelin.adp.picture.ImageCompressEngine;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.diary.R;
import com.vellelin.snail.diary.panel.PanelContainer;
import com.vellelin.snail.diary.panel.TextFontPanelView;
import com.vellelin.snail.diary.panel.TextStylePopup;
import com.vellelin.snail.diary.utils.KeyboardUtil;
import com.vellelin.snail.diary.utils.KeyboardWatcher;
import com.vellelin.snail.third.oss.OssHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;

/**
 * 简单的富文本编辑
 */
public abstract class SimpleRichEditorActivity extends BaseActivity implements TextFontPanelView.OnColorSelectedListener {

    /**
     * Assigned in initRichEditor; the text style popup and the panel container both receive this
     * same editor instance.
     */
    protected HtmlRichTextEditor richTextEditor;
    protected TextView tvTitle;
    protected TextView tvNext;
    private ImageView tabAlign;
    private View panelBottomDivider;
    private PanelContainer panelContainer;
    private TextStylePopup textStylePop;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Height of the toolbar panel layout, read once on its first global layout; it stays 0 until
     * then and is used as the popup's upward offset.
     */
    private int panelLayoutHeight;
    /**
     * Mirrors the editor's latest focus callback; the click listener and handleTextAlign read it.
     */
    private boolean isRichEditorFocus;

    /**
     * Dispatches by view id; back and next go to the subclass with ids 1 and 2. The font, text
     * style and image buttons act only while the keyboard is shown, so with the keyboard hidden
     * the first tap only opens it and focuses the editor. The divider button acts at once.
     */
    private final View.OnClickListener clickListener = v -> {
        if (v.getId() == R.id.top_title_back) {
            handleClickEvent(1, "退出");
        }
        if (v.getId() == R.id.top_title_right) {
            handleClickEvent(2, "下一步");
        }
        if (v.getId() == R.id.editor_panel_align) {
            handleTextAlign();
        }
        if (v.getId() == R.id.editor_panel_font) {
            if (keyboardWatcher.isKeyboardShown()) {
                // Key 2 is the font panel registered in initPanel.
                togglePanelView(2);
            } else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }
        if (v.getId() == R.id.editor_panel_text_style) {
            if (keyboardWatcher.isKeyboardShown()) {
                showTextStylePanel(v);
            } else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }
        if (v.getId() == R.id.editor_panel_divider) {
            richTextEditor.addHrLine();
            richTextEditor.scrollToBottom();
        }
        if (v.getId() == R.id.editor_panel_insert_image) {
            if (keyboardWatcher.isKeyboardShown()) {
                checkStoragePermission();
            } else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }
    };

    private final HtmlRichTextEditor.AfterInitialLoadListener editorLoadListener = isReady -> {
    };

    @Override
    protected int initLayout() {
        return R.layout.layout_editor_simple;
    }

    /**
     * Order matters: the top bar views are found before setTopBarInfo so subclasses can fill them,
     * and initRichEditor runs before initPanelFunction because the style popup is built with the
     * editor.
     */
    @Override
    protected void initView() {
        ImageView backImg = findViewById(R.id.top_title_back);
        backImg.setOnClickListener(clickListener);
        tvTitle = findViewById(R.id.top_title_text);
        tvNext = findViewById(R.id.top_title_right);
        tvNext.setOnClickListener(clickListener);
        setTopBarInfo();

        //初始化富文本编辑器
        initRichEditor();
        //初始化相关的面板以及一些基本操作
        initPanel();
        //自定义功能初始化
        initPanelFunction();
    }

    private void initPanelFunction() {
        tabAlign = findViewById(R.id.editor_panel_align);
        tabAlign.setOnClickListener(clickListener);
        ImageView tabFont = findViewById(R.id.editor_panel_font);
        tabFont.setOnClickListener(clickListener);
        ImageView tabTextStyle = findViewById(R.id.editor_panel_text_style);
        tabTextStyle.setOnClickListener(clickListener);
        textStylePop = new TextStylePopup(this, richTextEditor);
        ImageView tabDivider = findViewById(R.id.editor_panel_divider);
        tabDivider.setOnClickListener(clickListener);
        ImageView tabImage = findViewById(R.id.editor_panel_insert_image);
        tabImage.setOnClickListener(clickListener);
    }

    private void initRichEditor() {
        richTextEditor = findViewById(R.id.diary_editor);
        richTextEditor.setOnInitialLoadListener(editorLoadListener);
        // Called after the load listener is attached and before the font and colour settings.
        setPlaceHolder();
        // 设置字体大小
        richTextEditor.setEditorFontSize(16);
        // 设置行高
        richTextEditor.setLineHeight(30);
        // 设置字体颜色
        richTextEditor.setEditorFontColor(Color.parseColor("#666666"));
        // Only the normal and night theme ids set a background; any other theme id keeps the
        // editor's default.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            // 设置背景色
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        } else if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            // 设置背景色
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
        }
        // 设置Webview focus状态
        richTextEditor.setOnFocusChangeListener((v, hasFocus) -> {
            // Stores the focus state before opening the keyboard; this listener reads
            // keyboardWatcher, which initPanel creates.
            isRichEditorFocus = hasFocus;
            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
            }
        });
        //点击富文本编辑器
        richTextEditor.setOnClickListener(v -> {
            // Asks the editor for focus only when the last focus callback reported no focus.
            if (!isRichEditorFocus) {
                richTextEditor.focusEditor();
            }
        });
    }

    private void initPanel() {
        LinearLayout panelLayout = findViewById(R.id.editor_panel_layout);
        ViewTreeObserver layoutVto = panelLayout.getViewTreeObserver();
        layoutVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 拿到编辑器面板的高度
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first pass, so later size changes of the
                // panel layout are not picked up.
                panelLayoutHeight = panelLayout.getHeight();
                panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //面板底部视图
        panelBottomDivider = findViewById(R.id.panel_divider_bottom);
        //底部面板容器
        panelContainer = findViewById(R.id.editor_panel_container);
        //字体相关的面板视图
        TextFontPanelView textFontPanel = new TextFontPanelView(this);
        textFontPanel.setListener(this);
        // Key 2 here must match the key passed to togglePanelView from the font button.
        panelContainer.addPanelView(2, textFontPanel);

        //初始化键盘，并监听状态
        keyboardWatcher = new KeyboardWatcher(this);
        // The click and focus listeners dereference keyboardWatcher, so it has to exist before
        // they fire.
        keyboardWatcher.addOnResizeListener(keyboardResizeListener);
    }

    private final KeyboardWatcher.OnResizeListener keyboardResizeListener = new KeyboardWatcher.OnResizeListener() {

        /**
         * 显示键盘的时候需要处理键盘高度，键盘弹出的时候面板容器也显示出来
         *
         * @param height Soft keyboard height
         */
        @Override
        public void onKeyBoardPop(int height) {
            //显示面板容器, 设置面板容器高度
            panelContainer.setVisibility(true);
            // The container takes the keyboard's height, so an opened panel fills the space the
            // keyboard used.
            setFunctionViewHeight(height);
        }

        /**
         * 关闭键盘的时候需要处理面板容器以及底部视图的显示
         */
        @Override
        public void onKeyBoardClose() {
            // Integer.MAX_VALUE serves as the no-panel key: closing the keyboard with that key
            // hides every panel.
            if (panelContainer.getCurrentKey() == Integer.MAX_VALUE) {
                panelContainer.hideAllPanelView();
            }
            // With the font panel (key 2) open, closing the keyboard shows the bottom divider and
            // resets the key. A second close then finds MAX_VALUE, hides all panels and takes the
            // divider away again.
            if (panelContainer.getCurrentKey() == 2) {
                panelBottomDivider.setVisibility(View.VISIBLE);
                panelContainer.setCurrentKey(Integer.MAX_VALUE);
            } else {
                panelBottomDivider.setVisibility(View.GONE);
            }
        }
    };

    /**
     * @param clickId    点击事件ID
     * @param clickTitle 点击事件标题
     */
    public abstract void handleClickEvent(int clickId, String clickTitle);

    /**
     * 设置顶部栏信息
     */
    public abstract void setTopBarInfo();

    /**
     * 设置编辑器占位文本
     */
    public abstract void setPlaceHolder();

    private void showTextStylePanel(View parentView) {
        int[] position = new int[2];
        parentView.getLocationInWindow(position);
        // Half the button's window x shifts the popup left; a button at x=400 gives offsetX -200.
        // The negative panel height lifts the popup above the toolbar panel.
        int xOffset = position[0] / 2;
        new XPopup.Builder(this)
                .isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(parentView)
                .offsetX(-xOffset)
                .offsetY(-panelLayoutHeight)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop)
                .show();
    }

    @Override
    public void onColorSelected(int type, String colorStr) {
        // Type 1 sets the text colour and type 2 the text background; any other type is ignored.
        // The editor is focused first so the command goes to it. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (type == 1) {
            //字体颜色
            richTextEditor.focusEditor();
            richTextEditor.setTextColor(Color.parseColor(colorStr));
        }
        if (type == 2) {
            //字体背景色
            richTextEditor.focusEditor();
            richTextEditor.setTextBackgroundColor(Color.parseColor(colorStr));
        }
    }

    private void checkStoragePermission() {
        // Goes straight to the picker when media permission is already held; otherwise it asks,
        // then opens the picker on grant or shows a toast on denial.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            insertImage();
        } else {
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    insertImage();
                }

                @Override
                public void onDenied() {
                    showToast("授权失败，请手动授予权限来开启服务");
                }
            });
        }
    }

    private void insertImage() {
        // Opens the gallery for one image only, with Glide loading thumbnails and the compress
        // engine applied to the pick.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                .setMaxSelectNum(1)
                .setSelectionMode(1)
                .setCompressEngine(getCompressFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result ends here, so the overload below can read index 0
                        // without checking.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        SimpleRichEditorActivity.this.insertImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 图片压缩引擎
     *
     * @return ImageCompressEngine
     */
    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    /**
     * 插入图片
     *
     * @param result 图片路径列表
     */
    private void insertImage(ArrayList<LocalMedia> result) {
        // Any exception thrown during path lookup, upload or insertion ends in the same toast as
        // an empty path.
        try {
            //图片本地路径
            String imagePath = getValidPath(result.get(0));
            if (TextUtils.isEmpty(imagePath)) {
                showToast("手机系统版本很高，请联系作者!");
                return;
            }
            //图片服务器地址
            String objectKey = LocalSpUtil.getUserId() + "_image_" + imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // The returned URL goes straight into the editor, so insertion waits for uploadMedia
            // to return.
            String imageUrl = uploadMedia(objectKey, imagePath, "图片处理中~");
            //图片ID
            String imageId = LocalSpUtil.getUserId() + "_pic_" + System.currentTimeMillis();
            richTextEditor.insertImage(imageUrl, imageId, "100%");
            richTextEditor.scrollToBottom();
            //插入图片后，继续聚焦到编辑状态
            richTextEditor.focusEditor();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("手机系统版本很高，请联系作者!");
        }
    }

    /**
     * 获取照片选择器返回的有效路径
     *
     * @param media 照片选择器返回数据
     * @return 有效的照片路径
     */
    private String getValidPath(LocalMedia media) {
        // Preference order is cropped path, then compressed path, then real path. A null media or
        // all-empty paths return "", which the caller treats as a failure.
        if (media == null) {
            return "";
        }
        //media.getCutPath() 资源裁剪后的路径
        //media.getCompressPath() 资源压缩后的路径
        //media.getRealPath() 资源绝对路径
        String realPath = media.getCutPath();
        if (!TextUtils.isEmpty(realPath)) {
            return realPath; //优先返回裁剪的地址
        }
        realPath = media.getCompressPath();
        if (!TextUtils.isEmpty(realPath)) {
            return realPath; //其次返回压缩的地址
        }
        realPath = media.getRealPath();
        if (!TextUtils.isEmpty(realPath)) {
            return realPath; //最终按照一般逻辑获取地址
        }
        return "";
    }

    /**
     * 上传媒体到服务器
     *
     * @param objectKey 服务器文件目标地址
     * @param mediaPath 媒体文件本地地址
     * @param waitingMess 等待信息
     * @return 媒体文件服务器地址
     */
    private String uploadMedia(String objectKey, String mediaPath, String waitingMess) {
        // Back presses do not dismiss the loading popup; it shows before the upload starts.
        LoadingPopupView loadingPopupView = new XPopup.Builder(SimpleRichEditorActivity.this)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(waitingMess, LoadingPopupView.Style.ProgressBar);
        loadingPopupView.show();
        loadingPopupView.setStyle(LoadingPopupView.Style.ProgressBar);
        String mediaUrl = OssHelper.getInstance().uploadImage(objectKey, mediaPath);
        // The popup is dismissed 500 ms after the upload call returns, whatever URL it returned.
        loadingPopupView.delayDismiss(500L);
        return mediaUrl;
    }

    /**
     * 文本左,中,右对齐设置
     */
    private void handleTextAlign() {
        // Alignment cycles only while the editor has focus and the keyboard is up; otherwise the
        // tap does nothing.
        if (isRichEditorFocus && keyboardWatcher.isKeyboardShown()) {
            // The icon's state is captured before any branch runs and is compared with freshly
            // loaded icons. Because later branches test this old value, only one branch runs per
            // tap: left to center, center to right, right to left. An icon that matches none
            // changes nothing.
            Drawable.ConstantState currentDrawable = tabAlign.getDrawable().getConstantState();
            Drawable.ConstantState leftDrawable = getResources().getDrawable(R.mipmap.ic_rich_editor_align_left, null).getConstantState();
            Drawable.ConstantState centerDrawable = getResources().getDrawable(R.mipmap.ic_rich_editor_align_center, null).getConstantState();
            Drawable.ConstantState rightDrawable = getResources().getDrawable(R.mipmap.ic_rich_editor_align_right, null).getConstantState();
            //左对齐--->居中
            if (currentDrawable.equals(leftDrawable)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_center);
                richTextEditor.setAlignCenter();
            }
            //居中--->右对齐
            if (currentDrawable.equals(centerDrawable)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_right);
                richTextEditor.setAlignRight();
            }
            //右对齐--->左对齐
            if (currentDrawable.equals(rightDrawable)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_left);
                richTextEditor.setAlignLeft();
            }
        }
    }

    /**
     * 根据面板key来切换面板的显示
     *
     * @param currentKey 面板的唯一key
     */
    protected void togglePanelView(int currentKey) {
        // The container gets the current keyboard state and the editor, and then its height is
        // reset.
        panelContainer.togglePanelView(currentKey, keyboardWatcher.isKeyboardShown(), richTextEditor);
        // The watcher's keyboard height is converted with dip2px before it is used as the
        // container height.
        setFunctionViewHeight(KeyboardUtil.dip2px(this, keyboardWatcher.getThisKeyboardH()));
    }

    /**
     * 设置功能view的高度
     * 1.跟随键盘同高 2.底部功能view显示时的view
     *
     * @param h 高度
     */
    private void setFunctionViewHeight(int h) {
        // The cast requires the container's parent to be a LinearLayout; any other parent would
        // throw ClassCastException. h is applied as pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        layoutParams.height = h;
        panelContainer.setLayoutParams(layoutParams);
    }


}
