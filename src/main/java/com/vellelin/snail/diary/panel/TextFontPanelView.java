/*
 * Builds a panel that lists font color choices read from a bundled JSON asset and passes the
 * user's pick on to an outside listener. The three-argument constructor inflates the layout into
 * this view and runs init, which loads the models, binds them to a PanelFontAdapter and registers
 * this view as its selection listener; onFontSelected then forwards type and color unchanged.
 */
package com.vellelin.snail.diary.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.utils.AssetsUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.diary.R;
import com.vellelin.snail.diary.adapter.PanelFontAdapter;
import com.vellelin.snail.diary.model.PanelFontModel;

import java.util.List;

public class TextFontPanelView extends RelativeLayout implements PanelFontAdapter.FontSelectedListener {

    /**
     * Assigned before init runs, because initPanelFont reads it to reach the application context.
     */
    private Context mContext;
    /**
     * Set after construction; selections made before setListener is called are dropped.
     */
    private OnColorSelectedListener listener;

    public TextFontPanelView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public TextFontPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public TextFontPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated layout to this view, so init can look up the
        // list inside it.
        View view = inflater.inflate(R.layout.layout_panel_text_style, this);
        init(view);
    }

    private void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.editor_font_color_list);
        List<PanelFontModel> fonts = initPanelFont();

        PanelFontAdapter adapter = new PanelFontAdapter(fonts);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedListener(this);
    }

    private List<PanelFontModel> initPanelFont() {
        String json = AssetsUtil.
                getFromAssets(mContext.getApplicationContext(), "config/editor_font_color.json");
        return ResParserUtil.
                parseLocalJson(json, PanelFontModel.class);
    }

    @Override
    public void onFontSelected(int type, String color) {
        if (listener != null) {
            listener.onColorSelected(type, color);
        }
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int type, String color);
    }
}
