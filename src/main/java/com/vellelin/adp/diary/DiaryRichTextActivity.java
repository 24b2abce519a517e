/*
 * Runs an abstract diary-writing screen: a date, weather and mood header, a length-limited title
 * field, and a rich-text editor driven by a bottom toolbar of formatting, media and panel tabs.
 * Clicks go through onClick, which checks the keyboard state before acting. If the keyboard is
 * hidden, most tabs open it and focus the editor instead of acting. KeyboardWatcher resize
 * callbacks size and show the panel container, which holds the font-colour panel. Chosen images
 * and videos come back through onActivityResult, are uploaded through OssHelper, and their
 * returned URLs are inserted into the editor. Back and publish actions are handed to
 * handleClickEvent with DiaryEventType codes.
 */
package com.vellelin.adp.diary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.oss.OssHelper;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.GlideEngine;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.MaxTextLengthFilterUtils;
import com.vellelin.adp.widget.TextImageHorView;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.adp.widget.richtext.KeyboardWatcher;
import com.vellelin.adp.widget.richtext.PannelContainer;
import com.vellelin.adp.widget.richtext.RichEditor;
import com.vellelin.adp.widget.richtext.RichUtils;
import com.vellelin.snail.adp.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 日记富文本编辑
 *
 */
public abstract class DiaryRichTextActivity extends BaseActivity implements IDiaryRichText, View.OnClickListener,
        KeyboardWatcher.OnResizeListener, PannelContainer.OnFuncChangeListener, PannelFontView.OnColorSelectedListener {

    public static final String TAG = "rich_editor";

    /**
     * Request codes passed to PictureSelector.forResult; onActivityResult uses them to tell an
     * image result from a video result.
     */
    private static final int SELECT_IMAGE_CODE = 12021;
    private static final int SELECT_VIDEO_CODE = 22021;

    /**
     * Media kinds passed from onClick through checkMediaPermission and requestPermission, so the
     * right selector opens once permissions are held.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Key under which the font panel is registered with pannelContainer; onKeyBoardClose compares
     * the container's current key against it.
     */
    public static final int PANNEL_TYPE_FONT = 2;

    //时间选择器
    private TimePickerView timePickerView;
    //天气选择弹框
    private WetherPopup weatherPopup;
    //心情选择弹框
    private MoodPopup moodPopup;
    //文本样式弹框
    private TextStylePopup textStylePop;

    //富文本面板容器
    private PannelContainer pannelContainer;
    //面板上键盘下的分割线
    private View pannelDivider;

    /**
     * Created at the end of initView, after initRichEditor has installed listeners that call it;
     * those listeners only fire on user interaction, so the later assignment is reached first.
     */
    private KeyboardWatcher keyboardWatcher;
    /**
     * Mirrors the editor's focus state from its focus listener; the click listener and handleClick
     * read it.
     */
    private boolean isRichEditorFocus;
    /**
     * Height of the toolbar row, captured once after its first layout and zero before that; used
     * as the scroll offset and the style popup's vertical offset.
     */
    private int pannelTabHeight;
    private ImageView tabImage, tabVideo, tabAlign, tabInsertLine, tabSort, tabNoSort, tabFont, tabTextStyle;

    protected TextView tvTopTitle, tvPublish, tvTimeDay, tvTimeWeek, tvTimeMonth;
    protected RelativeLayout timeLayout;
    protected TextImageHorView tvWeatherChoose, tvMood;
    protected CoordinatorLayout editorBgLayout;
    protected EditText etSubject;
    protected RichEditor richEditor;
    protected TextView tvContentNum;

    //用户选择的标题数据
    protected String diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");
    /**
     * Default weather and mood ids, replaced by the popup listeners when the user picks an icon.
     */
    protected int weather = DiaryConstants.DiaryWeather.DIARY_WEATHER_SUNNY.getChoiceId();
    protected int mood = DiaryConstants.DiaryMood.DIARY_MOOD_SMILE.getChoiceId();

    @Override
    protected int initLayout() {
        // The layout must contain every view id looked up in initView, initPanel and
        // initRichEditor.
        return R.layout.view_diary_richtext;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_create_back).setOnClickListener(this);
        tvTopTitle = findViewById(R.id.diary_create_label);
        tvPublish = findViewById(R.id.diary_create_save);
        tvPublish.setOnClickListener(this);
        timeLayout = findViewById(R.id.diary_create_time_outter);
        timeLayout.setOnClickListener(this);
        tvTimeDay = findViewById(R.id.diary_create_time_day);
        tvTimeWeek = findViewById(R.id.diary_create_time_week);
        tvTimeMonth = findViewById(R.id.diary_create_time_month);
        // Header shows the day without a leading zero: "2024-03-05" splits into day "05", shown as
        // "5", with month label "2024.03". A day such as "10" does not start with "0", so it is
        // left as is.
        diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");
        String[] ymd = diaryDt.split("-");
        String day = ymd[2];
        if (day.startsWith("0")) {
            day = day.replace("0", "");
        }
        tvTimeDay.setText(day);
        tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
        tvTimeMonth.setText(ymd[0] + "." + ymd[1]);
        //天气选择
        tvWeatherChoose = findViewById(R.id.diary_create_weather);
        tvWeatherChoose.setImageResource(R.mipmap.ic_weather_sunny);
        tvWeatherChoose.setTextSize(14);
        tvWeatherChoose.setOnClickListener(this);
        weatherPopup = new WetherPopup(this, wetherListener);
        //心情
        tvMood = findViewById(R.id.diary_create_mood);
        tvMood.setOnClickListener(this);
        tvMood.setTextSize(14);
        moodPopup = new MoodPopup(this, moodListener);
        //底层布局
        editorBgLayout = findViewById(R.id.diary_create_editor_layout);
        etSubject = findViewById(R.id.diary_create_subject_input);
        // Title input is limited by MaxTextLengthFilterUtils, which shows the given message when
        // the limit is hit.
        etSubject.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(this, 13, "最长12个字符")});
        tvContentNum = findViewById(R.id.diary_create_text_num);
        // initRichEditor must run before initPanel, because initPanel hands richEditor to
        // TextStylePopup.
        initRichEditor();
        initPanel();
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.addOnResizeListener(this);
        // Reports entry to the writing page through the base class's action logging.
        uploadUserAction("写日记页面", "进入", "nothing");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on each resume, so a change in VIP status made on another screen updates
        // the video tab icon.
        tabVideo.setImageResource(LocalSpUtil.getIsVip() ? R.mipmap.ic_rich_editor_video : R.mipmap.ic_rich_editor_video_vip);
    }

    private void initPanel() {
        LinearLayout panelTab = findViewById(R.id.diary_create_pannel_layout);
        // Height is only known after layout, so the listener reads it on the first global layout
        // and then removes itself so it never runs again.
        panelTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pannelTabHeight = panelTab.getHeight();
                panelTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        pannelContainer = findViewById(R.id.rich_editor_pannel_container);
        PannelFontView fontView = new PannelFontView(this);
        fontView.setListener(this);
        // The font panel is created here and shown later through toggleFuncView(PANNEL_TYPE_FONT);
        // this activity receives its colour picks through onColorSelected.
        pannelContainer.addPannelView(PANNEL_TYPE_FONT, fontView);
        pannelDivider = findViewById(R.id.diary_create_pannel_divider_under);

        tabImage = findViewById(R.id.rich_editor_pannel_image);
        tabImage.setOnClickListener(this);
        tabAlign = findViewById(R.id.rich_editor_pannel_align);
        tabAlign.setOnClickListener(this);
        tabInsertLine = findViewById(R.id.rich_editor_pannel_divider);
        tabInsertLine.setOnClickListener(this);
        tabSort = findViewById(R.id.rich_editor_sort);
        tabSort.setOnClickListener(this);
        tabNoSort = findViewById(R.id.rich_editor_nosort);
        tabNoSort.setOnClickListener(this);

        tabFont = findViewById(R.id.rich_editor_pannel_font);
        tabFont.setOnClickListener(this);

        tabTextStyle = findViewById(R.id.rich_editor_pannel_text_style);
        tabTextStyle.setOnClickListener(this);
        textStylePop = new TextStylePopup(this, richEditor);

        tabVideo = findViewById(R.id.rich_editor_pannel_video);
        tabVideo.setOnClickListener(this);
    }

    private void initRichEditor() {
        richEditor = findViewById(R.id.diary_create_rich_editor);
        richEditor.setEditorFontSize(16);
        richEditor.setLineHeight(30);
        richEditor.setEditorFontColor(Color.parseColor("#666666"));
        // Background is set only for the normal and night theme ids; any other theme keeps the
        // editor's own default.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            richEditor.setEditorBackgroundColor(Color.parseColor("#ffffff"));
        } else if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            richEditor.setEditorBackgroundColor(Color.parseColor("#151515"));
        }
        richEditor.setPlaceholder("再记下今天可可爱爱的故事吧…");
        // Gaining or losing focus opens the keyboard if it is hidden and takes focus away from the
        // title field, so only one input is active.
        richEditor.setOnFocusChangeListener((editorView, hasFocus) -> {
            isRichEditorFocus = hasFocus;
            if (!keyboardWatcher.isKeyboardShown()) {
                KeyboardUtil.openSoftKeyboard(richEditor);
            }
            if (etSubject.isFocusable() && etSubject.hasFocus()) {
                etSubject.clearFocus();
            }
        });
        // A tap moves focus into the editor only when it is not already focused, which avoids
        // refocusing on every tap.
        richEditor.setOnClickListener(view -> {
            if (!isRichEditorFocus) {
                richEditor.focusEditor();
                etSubject.clearFocus();
            }
        });
        // Counter shows the length of the plain text that RichUtils extracts from the HTML, so
        // markup tags do not count toward the number.
        richEditor.setOnTextChangeListener(html -> {
            String onlyText = RichUtils.returnOnlyText(html);
            tvContentNum.setText(onlyText.length() + " 字");
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.diary_create_back) {
            // Back hands the draft check to handleClickEvent with argument "0", leaving it to
            // decide whether to keep a draft.
            handleClickEvent(DiaryEventType.DIARY_CHECK_DRAFT.getType(), "0");
        }
        if (view.getId() == R.id.diary_create_save) {
            // Rapid repeat taps on publish are rejected with a toast before any event is sent.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("请勿重复提交");
                return;
            }
            handleClickEvent(DiaryEventType.DIARY_PUBLISH_NEW.getType(), "");
        }
        if (view.getId() == R.id.diary_create_time_outter) {
            showTimeSelector();
        }
        if (view.getId() == R.id.diary_create_weather) {
            showWeather(view);
        }
        if (view.getId() == R.id.diary_create_mood) {
            showMoodChoice(view);
        }
        // Font, image, video and text-style tabs act only while the keyboard is up; otherwise the
        // first tap just opens the keyboard and focuses the editor, and a second tap acts.
        if (view.getId() == R.id.rich_editor_pannel_font) {
            if (keyboardWatcher.isKeyboardShown()) {
                toggleFuncView(PANNEL_TYPE_FONT);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        if (view.getId() == R.id.rich_editor_pannel_image) {
            if (keyboardWatcher.isKeyboardShown()) {
                checkMediaPermission(MEDIA_TYPE_IMAGE);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        if (view.getId() == R.id.rich_editor_pannel_video) {
            // The VIP check comes before the keyboard check, so non-members get the toast even
            // when the keyboard is hidden.
            if (!LocalSpUtil.getIsVip()) {
                showToast("日记中插入视频需要会员");
                return;
            }
            if (keyboardWatcher.isKeyboardShown()) {
                checkMediaPermission(MEDIA_TYPE_VIDEO);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        if (view.getId() == R.id.rich_editor_pannel_text_style) {
            if (keyboardWatcher.isKeyboardShown()) {
                showTextStylePannel(view);
            } else {
                KeyboardUtil.openSoftKeyboard(richEditor);
                richEditor.focusEditor();
            }
        }
        if (view.getId() == R.id.rich_editor_pannel_divider) {
            richEditor.addHrLine();
            // After a divider line is inserted, the editor scrolls to the bottom offset by the
            // toolbar height.
            richEditor.scrollToBottom(pannelTabHeight);
        }
        if (view.getId() == R.id.rich_editor_sort) {
            richEditor.setNumbers();
        }
        // This last if/else sends every click except the unordered-list tab on to handleClick,
        // which acts only on the align tab.
        if (view.getId() == R.id.rich_editor_nosort) {
            richEditor.setBullets();
        } else {
            handleClick(view);
        }
    }

    /**
     * 具体点击事件处理，仅在键盘弹起并且富文本有焦点的情况下生效
     *
     * @param view
     */
    private void handleClick(View view) {
        // Alignment changes only while the editor has focus and the keyboard is shown; otherwise
        // the click is ignored.
        boolean canClick = isRichEditorFocus && keyboardWatcher.isKeyboardShown();
        if (!canClick) {
            return;
        }
        if (view.getId() == R.id.rich_editor_pannel_align) {
            // The current alignment is read from the tab's icon by comparing drawable constant
            // states, cycling left, then center, then right, then left. The checks use the state
            // captured before any icon change, so only one step runs per click. Below Lollipop the
            // reference states are null, equals is false, and nothing changes.
            Drawable.ConstantState constantState = tabAlign.getDrawable().getConstantState();
            Drawable.ConstantState leftConstantState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.mipmap.ic_rich_editor_align_left, null).getConstantState() : null;
            Drawable.ConstantState centerConstantState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.mipmap.ic_rich_editor_align_center, null).getConstantState() : null;
            Drawable.ConstantState rightConsetantState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.mipmap.ic_rich_editor_align_right, null).getConstantState() : null;
            if (constantState.equals(leftConstantState)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_center);
                richEditor.setAlignCenter();
            }
            if (constantState.equals(centerConstantState)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_right);
                richEditor.setAlignRight();
            }
            if (constantState.equals(rightConsetantState)) {
                tabAlign.setImageResource(R.mipmap.ic_rich_editor_align_left);
                richEditor.setAlignLeft();
            }
        }
    }

    /**
     * 处理弹出天气框
     *
     * @param view
     */
    private void showWeather(View view) {
        int[] location = new int[2];
        // Horizontal offset is half the anchor's window x, shifted left: an icon at x=400 gives
        // offsetX -200. The popup is kept after dismiss so it can be shown again.
        view.getLocationInWindow(location);
        int x = location[0];
        new XPopup.Builder(this)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view)
                .offsetX(-x / 2)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(weatherPopup)
                .show();
    }

    /**
     * 选择今天心情
     *
     * @param view
     */
    private void showMoodChoice(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Same placement as the weather popup but shifted by an eighth of x: x=400 gives offsetX
        // -50.
        int x = location[0];
        new XPopup.Builder(this)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view)
                .offsetX(-x / 8)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .offsetY(100)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(moodPopup)
                .show();
    }

    /**
     * Updates the icon to the chosen resource and maps that resource back to a weather id for the
     * saved diary.
     */
    private final OnPopItemSelectListener wetherListener = new OnPopItemSelectListener() {
        @Override
        public void onPopItemSelected(int res) {
            tvWeatherChoose.setImageResource(res);
            weather = DiaryConstants.DiaryWeather.getChoiceByRes(res);
        }
    };

    /**
     * Same mapping for mood: the chosen icon resource is turned into a mood id by
     * DiaryMood.getChoiceByRes.
     */
    private final OnPopItemSelectListener moodListener = new OnPopItemSelectListener() {
        @Override
        public void onPopItemSelected(int res) {
            tvMood.setImageResource(res);
            mood = DiaryConstants.DiaryMood.getChoiceByRes(res);
        }
    };

    /**
     * 选择日记时间
     */
    private void showTimeSelector() {
        // Keyboard is closed first so the bottom picker is not covered.
        if (keyboardWatcher.isKeyboardShown()) {
            KeyboardUtil.closeSoftKeyboard(this);
        }

        Calendar selectedCalendar = Calendar.getInstance();

        Calendar oldDate = Calendar.getInstance();
        // Earliest pickable date is fixed at 2020-01-01. If parsing fails, the trace is printed
        // and oldDate stays at now, which narrows the range to today.
        String oldDateStr = "2020-01-01";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = dateFormat.parse(oldDateStr);
            oldDate.setTime(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar endDate = Calendar.getInstance();
        // The picker is rebuilt on each call, limited to year, month and day between the start
        // date and now. It opens on the current date rather than on the previously chosen diaryDt.
        timePickerView = new TimePickerBuilder(this, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(oldDate, endDate)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setDate(selectedCalendar)
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(Color.parseColor("#666666"))
                .build();
        timePickerView.show();
    }

    /**
     * 时间选择回调
     */
    private final OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // An empty formatted date falls back to today, and the header is then redrawn with the
            // same leading-zero rule as initView.
            diaryDt = DateUtil.parseDate(date, "yyyy-MM-dd");
            if (TextUtils.isEmpty(diaryDt)) {
                diaryDt = DateUtil.getTodayStr("yyyy-MM-dd");
            }
            String[] ymd = diaryDt.split("-");
            String day = ymd[2];
            if (day.startsWith("0")) {
                day = day.replace("0", "");
            }
            tvTimeDay.setText(day);
            tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
            tvTimeMonth.setText(ymd[0] + "." + ymd[1]);
            // Both inputs lose focus after a pick, so the picker's choice does not bring the
            // keyboard back.
            etSubject.clearFocus();
            richEditor.clearFocusEditor();
        }
    };

    /**
     * 文本样式选取
     *
     * @param view
     */
    private void showTextStylePannel(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Popup opens above the tab, shifted left by half the tab's x and up by the toolbar
        // height: x=300 and a height of 120 give offsets -150 and -120.
        int x = location[0] / 2;
        int y = pannelTabHeight;
        new XPopup.Builder(this)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view)
                .offsetX(-x)
                .offsetY(-y)
                .popupPosition(PopupPosition.Top)
                .asCustom(textStylePop)
                .show();
    }

    /**
     * 设置颜色回调
     *
     * @param type  1:字体 2：背景
     * @param color
     */
    @Override
    public void onColorSelected(int type, String color) {
        // Type 1 colours the text and type 2 its background; any other type is ignored. The editor
        // is focused before the colour is applied, and the colour string must be something
        // Color.parseColor accepts.
        if (type == 1) {
            richEditor.focusEditor();
            richEditor.setTextColor(Color.parseColor(color));
        }
        if (type == 2) {
            richEditor.focusEditor();
            richEditor.setTextBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * 切换显示功能面板
     *
     * @param key
     */
    protected void toggleFuncView(int key) {
        // Container switches panels based on keyboard state, then the panel height is set to the
        // last keyboard height converted from dp to px, so the panel takes the keyboard's place.
        pannelContainer.togglePannelView(key, keyboardWatcher.isKeyboardShown(), richEditor);
        setFuncViewHeight(KeyboardUtil.dip2px(this, keyboardWatcher.getThisKeyboardH()));
    }

    /**
     * 键盘弹出的尺寸处理，动态设置功能面板高度
     *
     * @param height
     */
    @Override
    public void onKeyBoardPop(int height) {
        // Each keyboard resize shows the container and matches its height to the keyboard's.
        pannelContainer.setVisibility(true);
        setFuncViewHeight(height);
    }

    @Override
    public void onKeyBoardClose() {
        // Integer.MAX_VALUE marks that no panel is selected
        if (pannelContainer.getmCurrentPannelKey() == Integer.MAX_VALUE) {
            pannelContainer.hideAllPannelView();
        }
        // When the font panel is the current one, the divider under it is shown and the key is
        // reset to "none"; in every other case the divider is hidden.
        if (pannelContainer.getmCurrentPannelKey() == PANNEL_TYPE_FONT) {
            pannelDivider.setVisibility(View.VISIBLE);
            pannelContainer.setmCurrentPannelKey(Integer.MAX_VALUE);
        } else {
            pannelDivider.setVisibility(View.GONE);
        }
    }

    /**
     * No action is needed when the container reports a panel change.
     */
    @Override
    public void onFuncChange(int key) {
    }

    protected void setFuncViewHeight(int height) {
        // Cast holds only while pannelContainer's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pannelContainer.getLayoutParams();
        params.height = height;
        pannelContainer.setLayoutParams(params);
    }

    private void checkMediaPermission(int mediaType) {
        // The selector opens straight away only when camera, write and read storage are all
        // granted; if any one is missing, all three are requested.
        boolean checkGranted = XXPermissions.isGranted(this, Permission.CAMERA) &&
                XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE) &&
                XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE);
        if (checkGranted) {
            if (mediaType == MEDIA_TYPE_IMAGE) {
                startPhotoSelector(PictureMimeType.ofImage());
            }
            if (mediaType == MEDIA_TYPE_VIDEO) {
                startVideoSelector(PictureMimeType.ofVideo());
            }
        } else {
            requestPermission(mediaType);
        }
    }

    private void requestPermission(int type) {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The media type captured from the caller picks which selector opens once
                        // permission is granted.
                        if (type == MEDIA_TYPE_IMAGE) {
                            startPhotoSelector(PictureMimeType.ofImage());
                        }
                        if (type == MEDIA_TYPE_VIDEO) {
                            startVideoSelector(PictureMimeType.ofVideo());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial only a toast is shown and no selector opens.
                        showToast("授权失败，请手动授予权限来开启服务");
                    }
                });
    }

    /**
     * 插入视频
     */
    private void startVideoSelector(int video) {
        // Single video pick, capped at one item and thirty seconds; the result returns under
        // SELECT_VIDEO_CODE.
        PictureSelector.create(this)
                .openGallery(video)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .maxVideoSelectNum(1)
                .videoMaxSecond(30)
                .forResult(SELECT_VIDEO_CODE);
    }

    /**
     * 直接裁剪图片并插入
     *
     * @param image
     */
    private void startPhotoSelector(int image) {
        // Image count is taken from the img URLs in the current HTML. When it reaches exactly 9
        // for members or 5 for others, a toast is shown and the picker is not opened.
        boolean isVip = LocalSpUtil.getIsVip();
        List<String> urlList = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
        if (isVip && urlList.size() == 9){
            showToast("目前日记最多支持9张图片，如有特殊需求请反馈给我");
            return;
        } else if (!isVip && urlList.size() == 5){
            showToast("非会员插入图片数达到上限");
            return;
        }
        // Single image pick with preview, crop and compression (minimum size 100), GIFs allowed;
        // the result returns under SELECT_IMAGE_CODE.
        PictureSelector.create(this)
                .openGallery(image)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .hideBottomControls(false)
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
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_CODE) {
            List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
            if (imageList.size() > 0) {
                LocalMedia media = imageList.get(0);
                // The cropped file is preferred, falling back to the real path when there is no
                // crop path.
                String imagePath = media.getCutPath();
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = media.getRealPath();
                }
                // Upload name is the user id, "_image_", then the file name after the last slash:
                // user 42 with "/sdcard/DCIM/a.jpg" gives "42_image_a.jpg".
                String wholeImageName = LocalSpUtil.getUserId() + "_image_" + imagePath.substring(imagePath.lastIndexOf("/") + 1);
                String imageUrl = OssHelper.getInstance().uploadImage(wholeImageName, imagePath);
                // Image is inserted from the URL returned by the upload helper, with alt text
                // "willow" and 70% width, then the editor scrolls past the toolbar and regains
                // focus.
                richEditor.insertImage(imageUrl, "willow", "70%");
                richEditor.scrollToBottom(pannelTabHeight);
                richEditor.focusEditor();
            }
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
            if (videoList.size() > 0) {
                LocalMedia media = videoList.get(0);
                // Videos use the real path only and get a name built the same way, with "_video_",
                // before going through the same upload helper as images.
                String videoPath = media.getRealPath();
                String wholeVideoName = LocalSpUtil.getUserId() + "_video_" + videoPath.substring(videoPath.lastIndexOf("/") + 1);
                String videoUrl = OssHelper.getInstance().uploadImage(wholeVideoName, videoPath);
                // Video is embedded at 260 by 260, then the editor scrolls and regains focus as
                // for images.
                richEditor.insertVideo(videoUrl, 260, 260);
                richEditor.scrollToBottom(pannelTabHeight);
                richEditor.focusEditor();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
