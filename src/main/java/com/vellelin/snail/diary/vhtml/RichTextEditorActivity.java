/*
 * Builds the screen for writing one diary entry: a header with date, weather and mood pickers, a
 * subject field, an HTML rich text editor, and a toolbar whose panels share the space the soft
 * keyboard uses. Subclasses supply the layout actions through two hooks: handleClickEvent receives
 * the back (save draft) and publish events, and saveLocalDiaryModel receives the editor text after
 * every change. A KeyboardWatcher drives the panel container's height, and most toolbar actions
 * first require the keyboard to be shown. Image and video insertion run as permission check, then
 * gallery pick, then path resolution, then upload through OssHelper, and finally insert the
 * returned URL into the editor.
 */
package com.vellelin.snail.diary.vhtml;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public abstract class RichTextEditorActivity extends BaseActivity implements TextFontPanelView.OnColorSelectedListener {
    // 布局：时间日期
    protected RelativeLayout timeLayout;
    protected TextView tvTimeDay;
    protected TextView tvTimeWeek;
    protected TextView tvTimeMonth;
    /**
     * Always kept in "yyyy-MM-dd" form, because the header display code splits it on "-" and reads
     * exactly three parts; it starts as today and changes only when the time picker confirms.
     */
    protected String diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");

    // 布局：天气
    private ImageView ivWeather;
    /**
     * Holds a DiaryWeather choice id, not a drawable id; the weather popup's drawable id is mapped
     * back into a choice id before it is stored here.
     */
    protected int weather = DiaryWeather.DIARY_WEATHER_SUNNY.getChoiceId();

    // 布局：心情
    private ImageView ivMood;
    /**
     * Holds a DiaryMood choice id, converted the same way as weather from the popup's drawable
     * resource id.
     */
    protected int mood = DiaryMood.DIARY_MOOD_SMILE.getChoiceId();

    // 布局：日记主题
    protected EditText etSubject;

    // 布局：富文本编辑器
    protected HtmlRichTextEditor richTextEditor;
    /**
     * Mirrors the editor's last focus callback; the click and alignment handlers read it instead
     * of querying the editor.
     */
    private boolean isRichEditorFocus;

    // 布局：面板
    private PanelContainer panelContainer;
    /**
     * Created in initPanel, which runs after initRichEditor; the editor listeners that call it
     * only fire once the user interacts, so it is set by then.
     */
    private KeyboardWatcher keyboardWatcher;

    // 文本样式弹出框
    private TextStylePopup textStylePop;

    // 布局：插入视频
    private ImageView tabInsertVideo;

    // 布局：对齐
    private ImageView tabAlign;

    // 弹出框：天气选择、心情选择
    private WeatherChoicePopup weatherChoicePopup;
    private MoodChoicePopup moodChoicePopup;
    private View panelBottomDivider;

    /**
     * Measured once after the first layout pass and used as the vertical offset that lifts the
     * text style popup above the toolbar; it stays 0 until that pass has run.
     */
    private int panelViewH;

    @Override
    protected int initLayout() {
        return R.layout.layout_rich_text_editor;
    }

    /**
     * The call order matters: initRichEditor must run before initPanelFunction, because
     * TextStylePopup is given richTextEditor and would otherwise receive null.
     */
    @Override
    protected void initView() {
        // 顶部初始化
        ImageView topTitleBack = findViewById(R.id.top_title_back);
        topTitleBack.setOnClickListener(clickListener);
        TextView topTitlePublish = findViewById(R.id.top_title_right);
        topTitlePublish.setOnClickListener(clickListener);

        // 顶部日记信息
        initTopInfoLayout();

        // 富文本区域
        initRichEditor();

        // 面板底部
        initPanel();

        // 初始化面板功能
        initPanelFunction();
    }

    /**
     * 初始化顶部布局：时间、天气、心情
     */
    private void initTopInfoLayout() {
        // 创建日记时间按钮
        timeLayout = findViewById(R.id.diary_create_time_layout);
        timeLayout.setOnClickListener(clickListener);
        tvTimeDay = findViewById(R.id.diary_create_time_day);
        tvTimeWeek = findViewById(R.id.diary_create_time_week);
        tvTimeMonth = findViewById(R.id.diary_create_time_month);
        diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");

        // Splits the stored date into year, month and day parts; a day part of "07" becomes "7",
        // while "10" to "31" do not start with "0" and are shown unchanged, and the month line
        // shows year and month joined by a dot.
        String[] dateArr = diaryDt.split("-");
        String day = dateArr[2];
        if (day.startsWith("0")) {
            day = day.replace("0", "");
        }
        tvTimeDay.setText(day);
        tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
        tvTimeMonth.setText(dateArr[0] + "." + dateArr[1]);

        // 创建日记天气按钮
        RelativeLayout weatherLayout = findViewById(R.id.diary_create_weather);
        weatherLayout.setOnClickListener(clickListener);
        ivWeather = findViewById(R.id.diary_create_weather_icon);
        // Both choice popups are built once here and reused on every tap, which is why the XPopup
        // builders below set isDestroyOnDismiss(false).
        weatherChoicePopup = new WeatherChoicePopup(this,weatherListener);

        // 创建日记心情按钮
        RelativeLayout moodLayout = findViewById(R.id.diary_create_mood);
        moodLayout.setOnClickListener(clickListener);
        ivMood = findViewById(R.id.diary_create_mood_icon);
        moodChoicePopup = new MoodChoicePopup(this,moodListener);
    }

    /**
     * 初始化面板的功能
     */
    private void initPanelFunction() {
        // 对齐
        tabAlign = findViewById(R.id.editor_panel_align);
        tabAlign.setOnClickListener(clickListener);

        // 字体面板
        ImageView tabFont = findViewById(R.id.editor_panel_font);
        tabFont.setOnClickListener(clickListener);

        // 文本样式
        ImageView tabInsertTextStyle = findViewById(R.id.editor_panel_text_style);
        tabInsertTextStyle.setOnClickListener(clickListener);
        textStylePop = new TextStylePopup(this, richTextEditor);

        // 插入分割线
        ImageView tabInsertDivider = findViewById(R.id.editor_panel_divider);
        tabInsertDivider.setOnClickListener(clickListener);

        // 插入离线图片
        ImageView tabInsertImage = findViewById(R.id.editor_panel_insert_image);
        tabInsertImage.setOnClickListener(clickListener);

        // 插入离线视频
        this.tabInsertVideo = findViewById(R.id.editor_panel_insert_video);
        tabInsertVideo.setOnClickListener(clickListener);

        // 插入有序列表
        ImageView tabInsertSort = findViewById(R.id.editor_panel_sort);
        tabInsertSort.setOnClickListener(clickListener);

        // 插入无序列表
        ImageView tabInsertNosort = findViewById(R.id.editor_panel_nosort);
        tabInsertNosort.setOnClickListener(clickListener);
    }

    /**
     * 初始化富文本内容
     */
    private void initRichEditor() {
        // 主题
        etSubject = findViewById(R.id.diary_create_subject_input);
        etSubject.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(this,13,"最长12个字符")});
        // When the subject gains focus, the editor's focus is cleared, so only one input is active
        // at a time.
        etSubject.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etSubject.clearFocus();
            } else {
                etSubject.requestFocus();
                richTextEditor.clearFocusEditor();
            }
        });

        // 内容
        richTextEditor = findViewById(R.id.diary_editor);

        richTextEditor.setOnInitialLoadListener(editorLoadListener);
        richTextEditor.setPlaceholder("再记下今天可可爱爱的故事吧…");
        richTextEditor.setEditorFontSize(15);
        richTextEditor.setLineHeight(30);
        richTextEditor.setEditorFontColor(Color.parseColor("#666666"));

        // 设置主题皮肤
        if(LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()){
            etSubject.setHintTextColor(Color.parseColor("#DDDDDD"));
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        }else if(LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()){
            etSubject.setHintTextColor(Color.parseColor("#666666"));
            richTextEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
            richTextEditor.setEditorFontColor(Color.parseColor("#666666"));
        }

        // Records the new focus state on every change and opens the soft keyboard whenever it is
        // not already shown.
        richTextEditor.setOnFocusChangeListener((v, isFocus) -> {
            isRichEditorFocus = isFocus;
            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
            }

            // Clears the subject field's focus if it still holds it, the mirror image of the
            // subject listener above.
            if (etSubject.isFocusable() && etSubject.hasFocus()) {
                etSubject.clearFocus();
            }
        });
        // A tap on the editor focuses it only when it is not already focused, and always takes
        // focus away from the subject field.
        richTextEditor.setOnClickListener(v -> {
            if (!isRichEditorFocus) {
                richTextEditor.focusEditor();
            }
            etSubject.clearFocus();
        });

        TextView textNum = findViewById(R.id.diary_create_text_num);
        // Runs on every edit: the full editor text goes to the subclass hook, while the counter
        // counts only plain text, so markup does not add to the character total.
        richTextEditor.setOnTextChangeListener(text -> {
            saveLocalDiaryModel(text);
            textNum.setText(RichEditorUtil.returnOnlyText(text).length() +" 字");
        });
    }

    /**
     * 面板初始化
     */
    private void initPanel() {
        LinearLayout panelLayout = findViewById(R.id.editor_panel_layout);
        // The listener removes itself after the first callback, so panelViewH holds the first
        // measured height and later relayouts do not overwrite it.
        panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                panelViewH = panelLayout.getHeight();
                panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        panelBottomDivider = findViewById(R.id.panel_divider_bottom);

        // 绑定面板
        panelContainer = findViewById(R.id.editor_panel_container);

        TextFontPanelView textFontPanel = new TextFontPanelView(this);
        textFontPanel.setListener(this);
        // Key 2 identifies this font panel everywhere in the class: the font button toggles it,
        // and the keyboard close handler checks it.
        panelContainer.addPanelView(2, textFontPanel);

        keyboardWatcher = new KeyboardWatcher(this);
        // From here on, keyboard show and hide events resize or hide the panel container through
        // keyboardResizeListener.
        keyboardWatcher.addOnResizeListener(keyboardResizeListener);
    }

    @Override
    protected void onResume() {
        // The VIP flag is read again on each resume, so the video icon reflects a membership
        // change made while the screen was in the background.
        super.onResume();
        boolean vip = LocalSpUtil.getIsVip();
        if(vip){
            tabInsertVideo.setImageResource(R.mipmap.ic_rich_editor_video);
        }else {
            tabInsertVideo.setImageResource(R.mipmap.ic_rich_editor_video_vip);
        }
    }

    /**
     * 监听
     */
    private final View.OnClickListener clickListener = v -> {
        // Each view id is tested in its own if block rather than an else chain, so one tap is
        // matched against every id; ids are distinct, so only one branch runs.
        if (v.getId() == R.id.top_title_back) {
            handleClickEvent(DiaryEvent.SAVE_DRAFT.getType(),"");
        }

        if (v.getId() == R.id.top_title_right) {
            // Rapid repeat taps on publish are rejected with a toast before the subclass sees a
            // second publish event.
            if(FunctionUtil.isFastDoubleClick()){
                showToast("请勿重复提交");
                return;
            }
            handleClickEvent(DiaryEvent.PUBLISH_NEW.getType(),"");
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
            // Font, text style and image insertion only act while the keyboard is up; otherwise
            // the tap just opens the keyboard and focuses the editor, and the user must tap again.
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
            }else {
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }

        if (v.getId() == R.id.editor_panel_insert_video) {
            // Video insertion is gated on the VIP flag before the keyboard check, so non-members
            // get a toast and nothing else happens.
            boolean vip = LocalSpUtil.getIsVip();
            if(!vip){
                showToast("日记中插入视频需要会员");
                return;
            }
            if (keyboardWatcher.isKeyboardShown()) {
                checkStoragePermission(MediaInsertType.VIDEO);
            }else{
                KeyboardUtil.openSoftKeyboard(richTextEditor);
                richTextEditor.focusEditor();
            }
        }
    };

    /**
     * 天气选择监听
     */
    private final WeatherChoicePopup.OnWeatherSelectListener weatherListener = new WeatherChoicePopup.OnWeatherSelectListener() {
        @Override
        public void onPopItemSelected(int weatherRes) {
            ivWeather.setImageResource(weatherRes);
            // The popup reports the drawable it shows; the same id sets the icon and is converted
            // into the stored weather choice id.
            weather = DiaryWeather.getChoiceByRes(weatherRes);
        }
    };

    /**
     * 心情选择监听
     */
    private final MoodChoicePopup.OnMoodSelectListener moodListener = new MoodChoicePopup.OnMoodSelectListener() {
        @Override
        public void onPopItemSelected(int moodRes) {
            ivMood.setImageResource(moodRes);
            // Same conversion as weather: the drawable resource id updates the icon and becomes
            // the stored mood choice id.
            mood = DiaryMood.getChoiceByRes(moodRes);
        }
    };

    /**
     * 时间选择监听
     */
    private final OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Formats the picked date in the same pattern the header parser expects, falling back
            // to today if formatting yields an empty string.
            diaryDt = DateUtil.parseDate(date, "yyyy-MM-dd");
            if (TextUtils.isEmpty(diaryDt)) {
                diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");
            }

            // Repeats the header display logic of initTopInfoLayout for the newly picked date.
            String[] dateArr = diaryDt.split("-");
            String day = dateArr[2];
            if (day.startsWith("0")) {
                day = day.replace("0", "");
            }
            tvTimeDay.setText(day);
            tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
            tvTimeMonth.setText(dateArr[0] + "." + dateArr[1]);

            // Both inputs lose focus after the picker closes.
            etSubject.clearFocus();
            richTextEditor.clearFocusEditor();
        }
    };

    /**
     * 编辑器加载监听
     */
    private final HtmlRichTextEditor.AfterInitialLoadListener editorLoadListener = isReady -> {};

    /**
     * 键盘监听
     */
    private final KeyboardWatcher.OnResizeListener keyboardResizeListener = new KeyboardWatcher.OnResizeListener() {

        @Override
        public void onKeyBoardPop(int keyboardHeight) {
            // The container is shown and given the keyboard's height, so a panel swapped in for
            // the keyboard fills exactly the same space.
            panelContainer.setVisibility(true);
            setFunctionViewHeight(keyboardHeight);
        }

        @Override
        public void onKeyBoardClose() {
            // When the container's key is Integer.MAX_VALUE all panel views are hidden on keyboard
            // close; when it is 2 (the font panel), the bottom divider is shown and the key reset
            // to Integer.MAX_VALUE, so the next close hides everything.
            if (panelContainer.getCurrentKey()==Integer.MAX_VALUE){
                panelContainer.hideAllPanelView();
            }
            if (panelContainer.getCurrentKey()==2){
                panelBottomDivider.setVisibility(View.VISIBLE);
                panelContainer.setCurrentKey(Integer.MAX_VALUE);
            } else {
                panelBottomDivider.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 显示心情选择
     */
    private void showMoodChoice(View v) {
        // The popup is shifted left by a quarter of the anchor's window x; an anchor at x=400
        // gives offsetX -100, and offsetY 100 places the popup below the icon.
        int[] locations = new int[2];
        v.getLocationInWindow(locations);
        int x = locations[0];

        new XPopup.Builder(this)
                .isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(v)
                .offsetX(-x/4)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(moodChoicePopup)
                .show();
    }

    /**
     * 显示天气选择弹出框
     */
    private void showWeatherChoice(View v) {
        // Same placement as the mood popup, but shifted by half of x: an anchor at x=400 gives
        // offsetX -200.
        int[] locations = new int[2];
        v.getLocationInWindow(locations);
        int x = locations[0];

        new XPopup.Builder(this)
                .isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(v)
                .offsetX(-x/2)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(weatherChoicePopup)
                .show();
    }


    /**
     * 时间选择
     */
    private void showTimeSelector() {
        // The keyboard is closed first so the wheel picker is not drawn behind it.
        if (keyboardWatcher.isKeyboardShown()) {
            KeyboardUtil.closeSoftKeyboard(RichTextEditorActivity.this);
        }

        // The picker starts on the current moment and allows dates from a fixed start parsed here
        // up to now; if parsing throws, startDate keeps the current time and the range narrows to
        // today only.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-01")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();

        // The type array enables only the year, month and day wheels; hours, minutes and seconds
        // are hidden.
        new TimePickerBuilder(RichTextEditorActivity.this, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setDate(selectedDate)
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(Color.parseColor("#666666"))
                .build()
                .show();
    }

    /**
     * 显示字体样式弹出框
     */
    private void showTextStylePanel(View fontView) {

        int[] locations = new int[2];
        fontView.getLocationInWindow(locations);
        // Offsets are half the button's window x and the whole toolbar height: a button at x=300
        // with panelViewH 120 gives offsetX -150 and offsetY -120, which puts the popup above the
        // toolbar.
        int x = locations[0]/2;
        int y = panelViewH;

        new XPopup.Builder(this)
                .isRequestFocus(false)
                .isViewMode(true)
                .hasStatusBar(true)
                .hasShadowBg(false)
                .atView(fontView)
                .offsetX(-x)
                .offsetY(-y)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop)
                .show();
    }

    @Override
    public void onColorSelected(int colorType, String color) {
        if (colorType == 1) {
            richTextEditor.focusEditor();
            richTextEditor.setTextColor(Color.parseColor(color));
        }
        if (colorType == 2) {
            richTextEditor.focusEditor();
            richTextEditor.setTextBackgroundColor(Color.parseColor(color));
        }
    }

    private void checkStoragePermission(MediaInsertType insertType) {
        // With media permission already granted, the insert runs at once; otherwise the same image
        // or video branch runs from the grant callback, and a denial only shows a toast.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            if(insertType == MediaInsertType.IMAGE){
                insertImage();
            }
            if(insertType == MediaInsertType.VIDEO){
                insertVideo();
            }
        } else {
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    if(insertType == MediaInsertType.IMAGE){
                        insertImage();
                    }
                    if(insertType == MediaInsertType.VIDEO){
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

    private void insertVideo(){
        // Opens a video-only gallery limited to one item; an empty or null result and a cancel
        // both do nothing.
        PictureSelector.create(RichTextEditorActivity.this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(getCompressFileEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result != null && result.size() != 0){
                            insertVideo(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 插入视频
     */
    private void insertVideo(ArrayList<LocalMedia> result){
        try {
            // Uses only the first selected item; an empty resolved path stops here with a toast.
            String videoPath = getValidPath(result.get(0));
            if (TextUtils.isEmpty(videoPath)) {
                showToast("手机系统版本很高，请联系作者!");
                return;
            }
            // The upload key is user id, a type tag, and the file name after the last "/": user 42
            // picking "/a/b/clip.mp4" gives "42_video_clip.mp4"; with no "/" at all, lastIndexOf
            // returns -1 and the whole path is used.
            String fileKey = LocalSpUtil.getUserId() + "_video_"
                    + videoPath.substring(videoPath.lastIndexOf("/") + 1);
            // The editor gets whatever URL the upload call returns, then inserts the video at full
            // width and 200 high.
            String url = uploadMedia(fileKey,videoPath,"视频文件处理中~");
            richTextEditor.insertVideo(url,"100%", 200);
            richTextEditor.scrollToBottom();
            richTextEditor.focusEditor();
        } catch (Exception e) {
            e.printStackTrace();
            uploadUserAction("日记","插入视频",e.getMessage());
            showToast("手机系统版本问题，请联系作者!");
        }
    }

    private ImageCompressEngine getCompressFileEngine(){
        return new ImageCompressEngine();
    }

    private void insertImage() {
        // Image picking is single mode with one item maximum, and the compression engine is set,
        // so getValidPath can find a compressed path.
        PictureSelector.create(RichTextEditorActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(getCompressFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result != null && result.size() != 0){
                            insertImage(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 插入图片
     */
    private void insertImage(ArrayList<LocalMedia> result) {
        try {
            String imgPath = getValidPath(result.get(0));
            if (TextUtils.isEmpty(imgPath)) {
                showToast("手机系统版本很高，请联系作者!");
                return;
            }
            // Built the same way as the video key, with "_image_" as the tag.
            String fileKey = LocalSpUtil.getUserId() + "_image_"
                    + imgPath.substring(imgPath.lastIndexOf("/") + 1);
            String url = uploadMedia(fileKey,imgPath,"图片处理中~");
            // The alt text adds the current time in milliseconds, so two images inserted by the
            // same user get different alt values.
            String alt = LocalSpUtil.getUserId() + "_pic_" + System.currentTimeMillis();
            richTextEditor.insertImage(url,alt,"100%");
            richTextEditor.scrollToBottom();
            richTextEditor.focusEditor();
        } catch (Exception e) {
            // Failures are reported and shown the same way as video failures, without the stack
            // trace print.
            uploadUserAction("日记","插入图片",e.getMessage());
            showToast("手机系统版本问题，请联系作者!");
        }
    }

    /**
     * Tries the cropped path, then the compressed path, then the real path, returning the first
     * that is not empty; a null item or three empty paths give "", which both insert methods treat
     * as failure.
     */
    private String getValidPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        String imgPath = media.getCutPath();
        if (!TextUtils.isEmpty(imgPath)) {
            return imgPath;
        }
        imgPath = media.getCompressPath();
        if (!TextUtils.isEmpty(imgPath)) {
            return imgPath;
        }
        imgPath = media.getRealPath();
        if (!TextUtils.isEmpty(imgPath)) {
            return imgPath;
        }
        return "";
    }

    /**
     * 上传文件
     */
    private String uploadMedia(String fileKey,String fileStr,String showStr){
        // A blocking loading popup, which back press cannot dismiss, stays up while the upload
        // call runs.
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(showStr, LoadingPopupView.Style.ProgressBar)
                .show();
        popupView.setStyle(LoadingPopupView.Style.ProgressBar);

        // The URL is taken directly from the upload call's return value; both images and videos go
        // through uploadImage.
        String url = OssHelper.getInstance().uploadImage(fileKey,fileStr);

        // The popup closes 500 ms after the call returns, and the URL is handed back without
        // waiting for that.
        popupView.delayDismiss(500);
        return url;
    }

    /**
     * Alignment cycles left, then centre, then right, then back to left, using the toolbar icon as
     * the only record of the current state; it acts only while the editor is focused and the
     * keyboard is shown.
     */
    private void handleTextAlign() {
        boolean isShowKeyboard = keyboardWatcher.isKeyboardShown();
        if (isRichEditorFocus && isShowKeyboard) {
            // Drawables are compared by ConstantState, because each getDrawable call returns a new
            // object while icons from the same resource share that state.
            Drawable.ConstantState src = tabAlign.getDrawable().getConstantState();

            Drawable.ConstantState l = getResources().getDrawable(R.mipmap.ic_rich_editor_align_left, null).getConstantState();
            Drawable.ConstantState c = getResources().getDrawable(R.mipmap.ic_rich_editor_align_center, null).getConstantState();
            Drawable.ConstantState r = getResources().getDrawable(R.mipmap.ic_rich_editor_align_right, null).getConstantState();

            // src is read before any icon change, so only one of the three checks can match on a
            // tap; an icon matching none of them does nothing.
            if (src.equals(l)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_center);
                richTextEditor.setAlignCenter();
            }

            if (src.equals(c)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_right);
                richTextEditor.setAlignRight();
            }

            if (src.equals(r)) {
                tabAlign.setImageResource(com.vellelin.snail.adp.R.mipmap.ic_rich_editor_align_left);
                richTextEditor.setAlignLeft();
            }
        }
    }

    /**
     * 显示/隐藏功能面板
     */
    protected void togglePanelView(int key) {
        // The container decides between keyboard and panel from the current keyboard state, and
        // richTextEditor is passed for that switch.
        boolean isShowKeyboard = keyboardWatcher.isKeyboardShown();
        panelContainer.togglePanelView(key, isShowKeyboard, richTextEditor);
        // The watcher's keyboard height is treated as dp and converted to pixels before it is
        // applied as the container height.
        int keyboardH = KeyboardUtil.dip2px(this, keyboardWatcher.getThisKeyboardH());
        setFunctionViewHeight(keyboardH);
    }

    private void setFunctionViewHeight(int keyboardHeight) {
        // The height is set in pixels through LinearLayout.LayoutParams, so the container must sit
        // directly inside a LinearLayout or this cast throws.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) panelContainer.getLayoutParams();
        p.height = keyboardHeight;
        panelContainer.setLayoutParams(p);
    }

    /**
     * eventType carries a DiaryEvent type; this class passes SAVE_DRAFT from the back button and
     * PUBLISH_NEW from publish, both with empty content.
     */
    public abstract void handleClickEvent(int eventType, String content);

    /**
     * Called with the editor's full text after every change, before the word counter updates.
     */
    public abstract void saveLocalDiaryModel(String text);
}
