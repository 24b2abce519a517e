/*
 * Feeds a RecyclerView with a mixed list of color entries: header rows show a title, and item rows
 * show either a circle or a rectangle color button. The constructor registers both row kinds with
 * the multi-item base adapter, along with a rule that picks the kind from each model's header
 * flag. When a button is tapped, the adapter unchecks the last tapped button of the same shape,
 * checks the new one, and reports the shape code and color string to the listener. Circle and
 * rectangle selections are tracked separately, so one of each can be checked at once.
 */
package com.vellelin.snail.diary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.vellelin.adp.widget.button.CircleColorButton;
import com.vellelin.adp.widget.button.RectangleButton;
import com.vellelin.snail.diary.R;
import com.vellelin.snail.diary.model.PanelFontModel;

import java.util.List;

/**
 * @Description 字体颜色的adapter
 */

public class PanelFontAdapter extends BaseMultiItemAdapter<PanelFontModel> {

    // item 类型常量
    public final static int VIEW_TYPE_HEADER = 1001;
    /**
     * Row kinds handed to the base adapter; the BUTTON_TYPE_* codes below instead come from each
     * FontItem's type and are also passed back to the listener.
     */
    public final static int VIEW_TYPE_ITEM = 1002;

    //圈画
    public final static int BUTTON_TYPE_CIRCLE = 1;
    //矩形
    public final static int BUTTON_TYPE_RECTANGLE = 2;

    //监听
    private FontSelectedListener selectedListener;

    /**
     * Last circle button the user tapped, kept so the next circle tap can uncheck it; null until
     * the first circle tap.
     */
    private CircleColorButton circleBtn;

    /**
     * Same role as circleBtn for rectangle buttons, tracked independently of it.
     */
    private RectangleButton rectangleBtn;

    public PanelFontAdapter(List<PanelFontModel> dataList) {
        super(dataList);
        init();
    }

    private void init() {
        addItemType(VIEW_TYPE_HEADER, new OnMultiItemAdapterListener<PanelFontModel, HeaderVH>() {
            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_text_font_title, parent, false);
                return new HeaderVH(view);
            }

            @Override
            public void onBind(@NonNull HeaderVH vh, int position, PanelFontModel itemDTO) {
                if (itemDTO == null) {
                    return;
                }
                PanelFontModel.FontItem fontItem = itemDTO.getFontItem();
                vh.tvHeader.setText(fontItem.getText());
            }

            // Makes header rows take a whole row when the list uses a grid layout.
            @Override
            public boolean isFullSpanItem(int viewType) {
                return true;
            }
        }).addItemType(VIEW_TYPE_ITEM, new OnMultiItemAdapterListener<PanelFontModel, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_text_font_content, parent, false);
                return new ItemVH(view);
            }

            @Override
            public void onBind(@NonNull ItemVH vh, int position, PanelFontModel itemDTO) {
                if (itemDTO == null) {
                    return;
                }
                PanelFontModel.FontItem fontItem = itemDTO.getFontItem();
                // Type 1 shows only the circle button and type 2 only the rectangle; any other
                // value runs neither branch, so the holder keeps whatever visibility and listener
                // it had.
                int type = fontItem.getType();
                if (type == BUTTON_TYPE_CIRCLE) {
                    vh.circleColorButton.setVisibility(View.VISIBLE);
                    // Color.parseColor accepts strings such as "#FF0000" and throws
                    // IllegalArgumentException for text it cannot parse.
                    vh.circleColorButton.setColor(Color.parseColor(fontItem.getColor()));
                    vh.rectangleButton.setVisibility(View.GONE);

                    // The lambda captures this row's fontItem, so the listener receives the color
                    // of the row that was tapped.
                    vh.circleColorButton.setOnClickListener(v -> {
                        if (circleBtn != null) {
                            circleBtn.setChecked(false);
                        }
                        // The clicked view becomes the remembered circle button, so the next
                        // circle tap unchecks it; a rectangle tap never touches it.
                        circleBtn = (CircleColorButton) v;
                        circleBtn.setChecked(true);
                        if (selectedListener != null) {
                            selectedListener.onFontSelected(BUTTON_TYPE_CIRCLE, fontItem.getColor());
                        }
                    });
                }
                if (type == BUTTON_TYPE_RECTANGLE) {
                    vh.circleColorButton.setVisibility(View.GONE);
                    vh.rectangleButton.setVisibility(View.VISIBLE);
                    vh.rectangleButton.setColor(Color.parseColor(fontItem.getColor()));

                    vh.rectangleButton.setOnClickListener((view) -> {
                        if (rectangleBtn != null) {
                            rectangleBtn.setChecked(false);
                        }
                        rectangleBtn = (RectangleButton) view;
                        rectangleBtn.setChecked(true);
                        if (selectedListener != null) {
                            selectedListener.onFontSelected(BUTTON_TYPE_RECTANGLE, fontItem.getColor());
                        }
                    });
                }
            }
        }).onItemViewType((position, list) -> {
            // A model whose isHeader() is true becomes a header row; every other model is bound as
            // a color button row.
            if (list.get(position).isHeader()) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_ITEM;
            }
        });
    }

    //Item VH
    static class ItemVH extends RecyclerView.ViewHolder {
        private final CircleColorButton circleColorButton;

        private final RectangleButton rectangleButton;

        /**
         * Both buttons come from one layout, and onBind hides whichever one the item's type does
         * not use.
         */
        public ItemVH(@NonNull View itemView) {
            super(itemView);
            circleColorButton = itemView.findViewById(R.id.item_text_font_color_circle);
            rectangleButton = itemView.findViewById(R.id.item_text_font_color_rectangle);
        }
    }

    //Header VH
    static class HeaderVH extends RecyclerView.ViewHolder {
        private final TextView tvHeader;

        public HeaderVH(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.editor_font_title);
        }
    }

    /**
     * Replaces any earlier listener; with null, taps still move the checked state but report
     * nothing.
     */
    public void setSelectedListener(FontSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /*字体颜色选择监听接口*/
    public interface FontSelectedListener {
        /*字体点击*/
        void onFontSelected(int type, String color);
    }


}
