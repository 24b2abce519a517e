/*
 * Base screen for writing a diary entry: it wires up a header with back and save buttons, a row
 * for date, weather and mood, a subject field, an HTML rich text editor and a tool panel that sits
 * where the soft keyboard is. Every tappable view shares one click listener that dispatches by
 * view id, and back and save hand over to the abstract handleClickEvent so a subclass decides what
 * saving means, reading diaryDt, weather and mood set here. A KeyboardWatcher resizes and shows or
 * hides the panel container as the keyboard opens and closes. Image and video insertion run as
 * permission check, then PictureSelector, then getValidPath, then a synchronous OssHelper upload,
 * and the returned URL is placed in the editor.
 */
package com.vellelin.snail.diary.vhtml;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.adp.picture.GlideEngine;
import com.vellelin.adp.picture.ImageCompressEngine;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.MaxTextLengthFilterUtils;
import com.vellelin.snail.diary.R;
import com.vellelin.snail.diary.constants.DiaryEvent;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.panel.MoodChoicePopup;
import com.vellelin.snail.diary.panel.PanelContainer;
import com.vellelin.snail.diary.panel.TextFontPanelView;
import com.vellelin.snail.diary.panel.TextStylePopup;
import com.vellelin.snail.diary.panel.WeatherChoicePopup;
import com.vellelin.snail.diary.utils.KeyboardUtil;
import com.vellelin.snail.diary.utils.KeyboardWatcher;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.third.oss.OssHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public abstract class EditorContentDataActivity extends BaseActivity implements TextFontPanelView.OnColorSelectedListener {

    /**
     * Pattern shared by diaryDt, the initial date display and the picker callback; the display
     * code relies on its dash-separated year, month and day order when it splits the string.
     */
    private final String dataFormat = "yyyy-MM-dd";
    protected TextView tvTitle;
    protected TextView tvSave;

    protected RelativeLayout timeLayout;
    protected TextView tvTimeDay;
    protected TextView tvTimeWeek;
    protected TextView tvTimeMonth;

    protected WeatherChoicePopup weatherChoicePopup;
    protected ImageView ivWeather;

    protected MoodChoicePopup moodChoicePopup;
    protected ImageView ivMood;

    protected EditText etSubject;

    protected HtmlRichTextEditor richTextEditor;
    protected TextView tvContentNum;

    /**
     * Written only by the editor's focus listener and read by the editor click handler and
     * handleTextAlign, so it mirrors the editor's last focus change.
     */
    private boolean isRichEditorFocus;
    private ImageView tabAlign;


    private PanelContainer panelContainer;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Measured once after the first layout pass in initPanel; stays 0 until then, which would
     * leave the text style popup with no upward offset.
     */
    private int panelLayoutHeight;

    private TextStylePopup textStylePop;
    private View panelBottomDivider;


    // 外部变量
    protected String diaryDt = DateUtil.getTodayStr(dataFormat);
    protected int weather = DiaryWeather.DIARY_WEATHER_SUNNY.getChoiceId();
    protected int mood = DiaryMood.DIARY_MOOD_SMILE.getChoiceId();

    /**
     * Called from the click listener with DiaryEvent.SAVE_DRAFT for back and
     * DiaryEvent.PUBLISH_NEW for save; this class passes an empty title in both cases.
     */
    public abstract void handleClickEvent(int type, String title);

    @Override
    protected int initLayout() {
        return R.layout.layout_editor_data;
    }


    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.top_title_back);
        imageView.setOnClickListener(clickListener);

        tvTitle = findViewById(R.id.top_title_text);

        tvSave = findViewById(R.id.top_title_right);
        tvSave.setOnClickListener(clickListener);

        // Order matters: initPanelFunction builds TextStylePopup with richTextEditor, so
        // initRichEditor must already have looked the editor up, and initPanel creates the
        // keyboardWatcher that the editor's focus listener reads later.
        initTopInfoLayout();

        initRichEditor();

        initPanel();
        initPanelFunction();
    }

    private void initTopInfoLayout() {
        timeLayout = findViewById(R.id.diary_create_time_layout);
        timeLayout.setOnClickListener(clickListener);
        tvTimeDay = findViewById(R.id.diary_create_time_day);
        tvTimeWeek = findViewById(R.id.diary_create_time_week);
        tvTimeMonth = findViewById(R.id.diary_create_time_month);

        diaryDt = DateUtil.getTodayStr(dataFormat);
        // Splitting on "-" gives year, month and day at indexes 0, 1 and 2; the month label is
        // shown as year.month.
        String[] diaryDts = diaryDt.split("-");
        String dayStr = diaryDts[2];
        // Strips the leading zero of single-digit days, so "07" becomes "7"; days 10 to 31 never
        // start with "0" and are left as they are.
        if (dayStr.startsWith("0")) {
            dayStr = dayStr.replace("0", "");
        }
        tvTimeDay.setText(dayStr);
        tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
        tvTimeMonth.setText(diaryDts[0] + "." + diaryDts[1]);

        RelativeLayout weatherLayout = findViewById(R.id.diary_create_weather);
        weatherLayout.setOnClickListener(clickListener);
        ivWeather = findViewById(R.id.diary_create_weather_icon);

        // Both popups are built once and reused on each tap, since the show methods pass
        // isDestroyOnDismiss(false).
        weatherChoicePopup = new WeatherChoicePopup(this, weatherListener);

        RelativeLayout moodLayout = findViewById(R.id.diary_create_mood);
        moodLayout.setOnClickListener(clickListener);
        ivMood = findViewById(R.id.diary_create_mood_icon);

        moodChoicePopup = new MoodChoicePopup(this, moodListener);
    }

    private void initPanelFunction() {
        tabAlign = findViewById(R.id.editor_panel_align);
        tabAlign.setOnClickListener(clickListener);

        ImageView tabFont = findViewById(R.id.editor_panel_font);
        tabFont.setOnClickListener(clickListener);

        ImageView tabTextStyle = findViewById(R.id.editor_panel_text_style);
        tabTextStyle.setOnClickListener(clickListener);
        // The popup receives the editor itself, so its style actions apply straight to the rich
        // text content.
        textStylePop = new TextStylePopup(this, richTextEditor);

        ImageView tabDivider = findViewById(R.id.editor_panel_divider);
        tabDivider.setOnClickListener(clickListener);

        ImageView tabInsertImage = findViewById(R.id.editor_panel_insert_image);
        tabInsertImage.setOnClickListener(clickListener);

        tabInsertVideo = findViewById(R.id.editor_panel_insert_video);
        tabInsertVideo.setOnClickListener(clickListener);

        ImageView tabSort = findViewById(R.id.editor_panel_sort);
        tabSort.setOnClickListener(clickListener);

        ImageView tabNoSort = findViewById(R.id.editor_panel_nosort);
        tabNoSort.setOnClickListener(clickListener);

    }

    private ImageView tabInsertVideo;

    private void initRichEditor() {
        this.etSubject = findViewById(R.id.diary_create_subject_input);
        etSubject.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(this, 13, "最长12个字符")});
        // When the subject gains focus the editor's internal focus is cleared so only one input
        // keeps a caret; on losing focus the view simply drops it.
        etSubject.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etSubject.requestFocus();
                //清除富文本编辑器内焦点
                richTextEditor.clearFocusEditor();
            } else {
                v.clearFocus();
            }
        });

        // editor
        richTextEditor = findViewById(R.id.diary_editor);
        richTextEditor.setOnInitialLoadListener(editorLoadListener);
        richTextEditor.setPlaceholder("再记下今天可可爱爱的故事吧…");//编辑器默认文字
        richTextEditor.setEditorFontSize(15);//编辑器字体大小
        richTextEditor.setLineHeight(30);
        richTextEditor.setEditorFontColor(Color.parseColor("#666666"));//编辑器字体颜色
        // Background is set only for the normal and night theme ids; any other theme value leaves
        // the editor's own default background.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        } else if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
        }

        // Runs on both gaining and losing focus: it records the state, opens the keyboard if the
        // watcher reports it closed, and takes focus away from the subject field.
        richTextEditor.setOnFocusChangeListener((v, hasFocus) -> {
            isRichEditorFocus = hasFocus;
            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
            }
            if (etSubject.isFocusable() && etSubject.hasFocus()) {
                etSubject.clearFocus();
            }
        });

        // A tap refocuses the editor only when it is not already focused, then always releases the
        // subject field.
        richTextEditor.setOnClickListener(v -> {
            if (!isRichEditorFocus) {
                richTextEditor.focusEditor();
            }
            etSubject.clearFocus();
        });

        tvContentNum = findViewById(R.id.diary_create_text_num);
        // 富文本内容修改回调
        richTextEditor.setOnTextChangeListener(html -> {
            Log.d("editor", html);
            String contentOnlyText = RichEditorUtil.returnOnlyText(html);
            tvContentNum.setText(contentOnlyText.length() + " 字");
        });

    }


    private void initPanel() {
        LinearLayout linearLayout = findViewById(R.id.editor_panel_layout);
        // Height is known only after layout, so it is read in the first global layout callback,
        // and the listener removes itself so the value is captured once.
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                panelLayoutHeight = linearLayout.getHeight();
                linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        panelBottomDivider = findViewById(R.id.panel_divider_bottom);

        panelContainer = findViewById(R.id.editor_panel_container);

        TextFontPanelView textFontPanel = new TextFontPanelView(this);
        textFontPanel.setListener(this);
        // The font panel is registered under key 2; togglePanelView(2) and the keyboard close
        // handler use the same key to refer to it.
        panelContainer.addPanelView(2, textFontPanel);

        // 监听软键盘弹出与收起
        keyboardWatcher = new KeyboardWatcher(this);
        // From here the panel container follows the keyboard: shown and sized on pop, hidden or
        // kept on close.
        keyboardWatcher.addOnResizeListener(keyboardResizeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isVip = LocalSpUtil.getIsVip();
        // Refreshed on every resume so a VIP change made on another screen updates the video tab
        // icon when the user returns.
        tabInsertVideo.setImageResource(isVip ? R.mipmap.ic_rich_editor_video : R.mipmap.ic_rich_editor_video_vip);

    }

    /**
     * Checks run as independent ifs, one per view id, so at most one branch acts per click; only
     * the double-submit and non-VIP video cases return early.
     */
    private final View.OnClickListener clickListener = v -> {
        if (v.getId() == R.id.top_title_back) {
            handleClickEvent(DiaryEvent.SAVE_DRAFT.getType(), "");
        }
        if (v.getId() == R.id.top_title_right) {
            // Guards against publishing twice from rapid taps; the second tap gets a toast and
            // handleClickEvent is not called.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("请勿重复提交");
                return;
            }
            handleClickEvent(DiaryEvent.PUBLISH_NEW.getType(), "");
        }

        if (v.getId() == R.id.diary_create_time_layout) {
            showTimeSelector();
        }
        if (v.getId() == R.id.diary_create_weather) {
            showWeatherChoice(v);
        }
        if (v.getId() == R.id.diary_create_mood) {
            showMoodChoice(v);
        }

        if (v.getId() == R.id.editor_panel_align) {
            handleTextAlign();
        }
        if (v.getId() == R.id.editor_panel_font) {
            // Font, text style and image tabs act only while the keyboard is shown; otherwise the
            // first tap opens the keyboard and focuses the editor, and a second tap does the
            // action.
            if (keyboardWatcher.isKeyboardShown()) {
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
            // Scrolls to the bottom after inserting so the new divider is visible.
            richTextEditor.addHrLine();
            richTextEditor.scrollToBottom();
        }
        if (v.getId() == R.id.editor_panel_nosort) {
            richTextEditor.setBullets();
        }
        if (v.getId() == R.id.editor_panel_sort) {
            richTextEditor.setNumbers();
        }

        if (v.getId() == R.id.editor_panel_insert_image) {
            if (keyboardWatcher.isKeyboardShown()) {
                checkStoragePermission(MediaInsertType.IMAGE);
            } else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }
        if (v.getId() == R.id.editor_panel_insert_video) {
            // The VIP check comes before the keyboard check, so a non-VIP user gets the toast
            // whether or not the keyboard is open.
            if (!LocalSpUtil.getIsVip()) {
                showToast("日记中插入视频需要会员");
                return;
            }
            if (keyboardWatcher.isKeyboardShown()) {
                checkStoragePermission(MediaInsertType.VIDEO);
            } else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }

    };

    // 选择天气弹窗回调
    private final WeatherChoicePopup.OnWeatherSelectListener weatherListener = new WeatherChoicePopup.OnWeatherSelectListener() {
        @Override
        public void onPopItemSelected(int resId) {
            ivWeather.setImageResource(resId);
            weather = DiaryWeather.getChoiceByRes(resId);
        }
    };

    // 选择心情弹窗回调
    private final MoodChoicePopup.OnMoodSelectListener moodListener = new MoodChoicePopup.OnMoodSelectListener() {
        @Override
        public void onPopItemSelected(int resId) {
            ivMood.setImageResource(resId);
            mood = DiaryMood.getChoiceByRes(resId);
        }
    };

    // 显示选择心情弹窗
    private void showMoodChoice(View v) {
        // The popup opens 100 px below the anchor and is shifted left by a quarter of the anchor's
        // window x; an anchor at x = 400 gives offsetX -100.
        int[] mLocation = new int[2];
        v.getLocationInWindow(mLocation);
        int mX = mLocation[0];
        XPopup.Builder xPop = new XPopup.Builder(this);
        BasePopupView basePopupView = xPop.isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(v)
                .offsetX(-mX / 4)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(moodChoicePopup);
        basePopupView.show();
    }

    // 显示天气选择弹窗
    private void showWeatherChoice(View v) {
        // Same placement as the mood popup but shifted by half the anchor's x, so an anchor at x =
        // 400 gives offsetX -200.
        int[] mLocation = new int[2];
        v.getLocationInWindow(mLocation);
        int mX = mLocation[0];
        XPopup.Builder xPop = new XPopup.Builder(this);
        BasePopupView basePopupView = xPop.isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(v)
                .offsetX(-mX / 2)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(weatherChoicePopup);
        basePopupView.show();
    }

    // 显示时间选择器
    private void showTimeSelector() {
        // The keyboard is closed first so the bottom picker is not covered by it.
        if (keyboardWatcher.isKeyboardShown()) {
            KeyboardUtil.closeSoftKeyboard(this);
        }

        //时间选择器
        Calendar dateCalendar = Calendar.getInstance();
        // Selectable range runs from the fixed start parsed below up to the current moment, so
        // future dates cannot be picked; if parsing failed, startDate would stay at now.
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-01")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();

        TimePickerBuilder timePickerBuilder =
                new TimePickerBuilder(this, timeSelectListener)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startDate, endDate)
                        .setCancelColor(Color.parseColor("#999999"))
                        .setSubmitColor(Color.parseColor("#8CCCC8"))
                        .setTitleBgColor(Color.parseColor("#f7f7f7"))
                        .setSubmitText("确认")
                        .setCancelText("取消")
                        .setDate(dateCalendar)
                        .setTitleSize(16)
                        .setDividerType(WheelView.DividerType.FILL)
                        .setLineSpacingMultiplier(2.4f)
                        .setDividerColor(Color.parseColor("#666666"));

        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();

    }

    private final OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Falls back to today if formatting the chosen date yields an empty string, then
            // repeats the same day, weekday and year.month display logic as initTopInfoLayout.
            diaryDt = DateUtil.parseDate(date, dataFormat);
            if (TextUtils.isEmpty(diaryDt)) {
                diaryDt = DateUtil.getTodayStr(dataFormat);
            }
            String[] diaryDts = diaryDt.split("-");
            String dayStr = diaryDts[2];
            if (dayStr.startsWith("0")) {
                dayStr = dayStr.replace("0", "");
            }
            tvTimeDay.setText(dayStr);
            tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
            tvTimeMonth.setText(diaryDts[0] + "." + diaryDts[1]);
            // Both inputs lose focus after a pick so the keyboard does not reopen onto either of
            // them.
            etSubject.clearFocus();
            richTextEditor.clearFocusEditor();
        }
    };

    private void showTextStylePanel(View v) {
        int[] mLocation = new int[2];
        v.getLocationInWindow(mLocation);
        // The popup appears above the tab, shifted left by half the tab's window x and lifted by
        // the measured panel height; a tab at x = 300 gives offsetX -150.
        int mX = mLocation[0] / 2;
        int panelHeight = this.panelLayoutHeight;
        XPopup.Builder xPop = new XPopup.Builder(this);
        BasePopupView basePopupView = xPop.isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(v)
                .offsetX(-mX)
                .offsetY(-panelHeight)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop);
        basePopupView.show();
    }

    //初始化编辑器成功之后回调
    private final HtmlRichTextEditor.AfterInitialLoadListener editorLoadListener = isReady -> {
    };

    @Override
    public void onColorSelected(int type, String color) {
        // Type 1 sets the text color and type 2 the text background; any other type is ignored,
        // and Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (type == 1) {
            //文字颜色
            richTextEditor.focusEditor();
            richTextEditor.setTextColor(Color.parseColor(color));
        }
        if (type == 2) {
            //文字背景颜色
            richTextEditor.focusEditor();
            richTextEditor.setTextBackgroundColor(Color.parseColor(color));
        }

    }

    private final KeyboardWatcher.OnResizeListener keyboardResizeListener = new KeyboardWatcher.OnResizeListener() {

        @Override
        public void onKeyBoardPop(int keyboardHeight) {
            // On keyboard pop the container is made visible and given the keyboard's height, so a
            // panel can later occupy the same space.
            panelContainer.setVisibility(true);
            setFunctionViewHeight(keyboardHeight);
        }

        @Override
        public void onKeyBoardClose() {
            // Reading the key before resetting it matters: on the close caused by opening the font
            // panel the key is still 2, so panels stay and only the key is reset; the next close
            // sees MAX_VALUE and hides every panel.
            if (panelContainer.getCurrentKey() == Integer.MAX_VALUE) {
                panelContainer.hideAllPanelView();
            }
            if (panelContainer.getCurrentKey() == 2) {
                panelBottomDivider.setVisibility(View.VISIBLE);
                panelContainer.setCurrentKey(Integer.MAX_VALUE);
            } else {
                panelBottomDivider.setVisibility(View.GONE);
            }

        }
    };

    private void checkStoragePermission(final MediaInsertType insertType) {
        // Granted permission dispatches straight away; otherwise the same dispatch runs from the
        // grant callback, and a denial only shows a toast.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            if (insertType == MediaInsertType.IMAGE) {
                insertImage();
            }
            if (insertType == MediaInsertType.VIDEO) {
                insertVideo();
            }
        } else {
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    if (insertType == MediaInsertType.IMAGE) {
                        insertImage();
                    }
                    if (insertType == MediaInsertType.VIDEO) {
                        insertVideo();
                    }

                }

                @Override
                public void onDenied() {
                    showToast("授权失败，请手动授予权限来开启服务");
                }
            });
        }
    }

    private void insertVideo() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(getCompressFileEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty selection, as well as a cancel, leaves the editor
                        // untouched.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        insertVideo(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void insertVideo(ArrayList<LocalMedia> result) {
        // Only the first item is used, matching setMaxSelectNum(1).
        LocalMedia localMedia = result.get(0);
        String filePath = getValidPath(localMedia);
        if (TextUtils.isEmpty(filePath)) {
            showToast("手机系统版本很高，请联系作者!");
            return;
        }

        // Name is the user id, "_video_" and the last path segment; user 42 with
        // "/sdcard/x/clip.mp4" gives "42_video_clip.mp4".
        String fileName = LocalSpUtil.getUserId() + "_video_" + filePath.substring(filePath.lastIndexOf("/") + 1);
        String html_url = uploadMedia(fileName, filePath, "视频文件处理中~");
        // The video is embedded at full width and height 200, then the editor scrolls and
        // refocuses so typing continues after it.
        richTextEditor.insertVideo(html_url, "100%", 200);
        richTextEditor.scrollToBottom();
        richTextEditor.focusEditor();
    }

    /**
     * Prefers the cropped path, then the compressed path, then the real path, returning "" for
     * null media or when all three are empty; both insert methods treat "" as failure.
     */
    private String getValidPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        String path = media.getCutPath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        path = media.getCompressPath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        path = media.getRealPath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return "";
    }

    private void insertImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(getCompressFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        insertImage(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * A new engine is made for each selector session rather than shared.
     */
    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    private void insertImage(ArrayList<LocalMedia> result) {
        LocalMedia localMedia = result.get(0);
        String filePath = getValidPath(localMedia);
        if (TextUtils.isEmpty(filePath)) {
            showToast("手机系统版本很高，请联系作者!");
            return;
        }

        String fileName = LocalSpUtil.getUserId() + "_image_" + filePath.substring(filePath.lastIndexOf("/") + 1);

        String html_url = uploadMedia(fileName, filePath, "图片处理中~");
        // The image id combines the user id with the current time in milliseconds, so two images
        // inserted by the same user within one millisecond would share an id.
        String img_id = LocalSpUtil.getUserId() + "_pic_" + System.currentTimeMillis();
        richTextEditor.insertImage(html_url, img_id, "100%");
        richTextEditor.scrollToBottom();
        richTextEditor.focusEditor();
    }


    /**
     * Shows a loading popup that back cannot dismiss, uploads the file through
     * OssHelper.uploadImage for images and videos alike, waiting for the result on the calling
     * thread, dismisses the popup 500 ms later and returns the URL to embed.
     */
    private String uploadMedia(String fileName, String filePath, String text) {
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(text, LoadingPopupView.Style.ProgressBar)
                .show();
        loadingPopupView.setStyle(LoadingPopupView.Style.ProgressBar);
        String html_url = OssHelper.getInstance().uploadImage(fileName, filePath);
        loadingPopupView.delayDismiss(500);
        return html_url;
    }

    private void handleTextAlign() {
        // Alignment changes only while the editor has focus and the keyboard is up; otherwise the
        // tap does nothing.
        if (!isRichEditorFocus || !keyboardWatcher.isKeyboardShown()) {
            return;
        }
        Drawable drawable = tabAlign.getDrawable();
        Drawable.ConstantState currentDrawable = drawable.getConstantState();

        Resources resources = getResources();
        Drawable alignLeft = resources.getDrawable(R.mipmap.ic_rich_editor_align_left, null);
        Drawable alignCenter = resources.getDrawable(R.mipmap.ic_rich_editor_align_center, null);
        Drawable alignRight = resources.getDrawable(R.mipmap.ic_rich_editor_align_right, null);

        Drawable.ConstantState leftDrawable = alignLeft.getConstantState();
        Drawable.ConstantState centerDrawable = alignCenter.getConstantState();
        Drawable.ConstantState rightDrawable = alignRight.getConstantState();

        // Cycles left to center to right to left by comparing the tab's current ConstantState with
        // each icon's; currentDrawable is read before any change, so only one of the three ifs
        // matches per tap, and a drawable matching none changes nothing.
        if (currentDrawable.equals(leftDrawable)) {
            //左对齐切换为居中对齐
            tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_center);
            richTextEditor.setAlignCenter();
        }

        if (currentDrawable.equals(centerDrawable)) {
            //居中对齐切换为右对齐
            tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_right);
            richTextEditor.setAlignRight();
        }

        if (currentDrawable.equals(rightDrawable)) {
            //右对齐切换为左对齐
            tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_left);
            richTextEditor.setAlignLeft();
        }

    }

    /**
     * 切换功能面板显示或隐藏
     *
     * @param key 输入框面板标识
     */
    protected void togglePanelView(int key) {
        // The container toggles the panel for the key given the keyboard state, then takes the
        // watcher's recorded keyboard height, converted from dip to px, so the panel fills the
        // keyboard's space.
        panelContainer.togglePanelView(key, keyboardWatcher.isKeyboardShown(), richTextEditor);
        setFunctionViewHeight(KeyboardUtil.dip2px(EditorContentDataActivity.this, keyboardWatcher.getThisKeyboardH()));
    }

    /**
     * 设置功能面板的显示高度
     *
     * @param height
     */
    private void setFunctionViewHeight(int height) {
        // Callers differ in units: onKeyBoardPop passes the height reported by the watcher as is,
        // while togglePanelView converts it through dip2px first; the cast requires the container
        // to sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        params.height = height;
        panelContainer.setLayoutParams(params);
    }

}
