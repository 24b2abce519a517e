/*
 * A WebView rich-text editor that loads a small contenteditable page and drives it through the
 * page's RE object in JavaScript. It also keeps its own copy of the HTML in the html field. Each
 * editing call first updates that copy, treating the caret as sitting at the end or just before an
 * open block's tail, then sends the matching command to the page through exec. Commands issued
 * before the page finishes loading are queued and run in order once onPageFinished fires. Page
 * edits come back over the Android bridge, replace the Java copy and close the open block.
 */
package com.vellelin.snail.diary.vhtml;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 WebView 的富文本编辑器（RichEditor 模式）。
 * 页面是内嵌的 contenteditable 小页面，格式命令通过 JS 执行；
 * Java 端同时保存当前 HTML（getHtml），页面通过 JS 桥回传用户编辑后的 HTML。
 * 在 Java 端，光标视为在内容末尾：插入内容与打开的段落/列表都落在末尾。
 */
public class HtmlRichTextEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;height:100%;}body{word-wrap:break-word;}"
            + "#editor{outline:0;min-height:100%;padding:10px;box-sizing:border-box;}"
            + "#editor:empty:before{content:attr(placeholder);color:#aaaaaa;}"
            + "img,video{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={e:document.getElementById('editor')};"
            + "RE.cb=function(){Android.onHtml(RE.e.innerHTML);};"
            + "RE.e.addEventListener('input',RE.cb);"
            + "RE.setHtml=function(h){RE.e.innerHTML=h;};"
            + "RE.cmd=function(c,v){document.execCommand(c,false,v===undefined?null:v);RE.cb();};"
            + "RE.insertHTML=function(h){RE.cmd('insertHTML',h);};"
            + "RE.css=function(k,v){RE.e.style[k]=v;};"
            + "RE.setPlaceholder=function(t){RE.e.setAttribute('placeholder',t);};"
            + "RE.focus=function(){if(document.activeElement!==RE.e){var r=document.createRange();"
            + "r.selectNodeContents(RE.e);r.collapse(false);var s=window.getSelection();"
            + "s.removeAllRanges();s.addRange(r);}RE.e.focus();};"
            + "RE.blur=function(){RE.e.blur();};"
            + "RE.scrollToBottom=function(){window.scrollTo(0,document.body.scrollHeight);};"
            + "</script></body></html>";

    /**
     * Java-side copy of the content; getHtml returns it without asking the page.
     */
    private String html = "";
    // 当前打开块（列表/对齐段落）的结束标签，光标位于其前
    private String openTail = "";
    /**
     * Head of the open block; openBlock compares against it to tell a repeated tap on the same
     * format from a new format.
     */
    private String openBlock = "";
    // 输入样式（对随后插入的文字生效，与浏览器折叠光标下的 execCommand 一致）
    private boolean bold, italic, underline, strike;
    /**
     * Hex color strings such as "#FF8800" from hex, or null when none was chosen; once set, each
     * stays for later inserts until another color replaces it.
     */
    private String textColor, textBgColor;

    /**
     * Set by the first onPageFinished; exec reads it to choose between running a script and
     * queuing it.
     */
    private boolean isReady;
    /**
     * Scripts waiting for the page to load, kept in call order.
     */
    private final List<String> pending = new ArrayList<>();
    private AfterInitialLoadListener loadListener;
    private OnTextChangeListener textChangeListener;

    public HtmlRichTextEditor(Context context) {
        this(context, null);
    }

    public HtmlRichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlRichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Registered under the name Android, which the page's RE.cb calls as Android.onHtml.
        addJavascriptInterface(new JsBridge(), "Android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished load flushes the queue and notifies the listener; later
                // page loads return early.
                if (isReady) {
                    return;
                }
                isReady = true;
                for (String js : pending) {
                    // Queued scripts run in the order they were issued, so a setHtml followed by
                    // setPlaceholder keeps that order.
                    evaluateJavascript(js, null);
                }
                pending.clear();
                if (loadListener != null) {
                    loadListener.onAfterInitialLoad(true);
                }
            }
        });
        // The page comes from a string with the asset folder as base URL, so relative paths in the
        // content resolve against the app's assets.
        loadDataWithBaseURL("file:///android_asset/", EDITOR_PAGE, "text/html", "utf-8", null);
    }

    // 页面通过 addJavascriptInterface 调用（JS 线程），转到主线程
    private class JsBridge {
        @JavascriptInterface
        public void onHtml(String newHtml) {
            // Because of the post, getHtml can lag behind the page until the posted runnable runs.
            post(() -> onContentChanged(newHtml));
        }
    }

    /** 页面内容变化（用户输入等）时由 JS 桥调用：保存新 HTML 并回调监听 */
    public void onContentChanged(String newHtml) {
        html = newHtml == null ? "" : newHtml;
        // Any page edit closes the open block, so later Java-side inserts go at the very end of
        // the new HTML.
        openTail = "";
        openBlock = "";
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    /**
     * Runs the script at once when the page is ready and queues it otherwise; results are
     * discarded.
     */
    private void exec(String js) {
        if (isReady) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    /**
     * JSONObject.quote wraps the string in double quotes and escapes it into a JavaScript string
     * literal, e.g. a"b becomes "a\"b".
     */
    private static String js(String s) {
        return JSONObject.quote(s);
    }

    private static String hex(int color) {
        // Drops the alpha byte and formats six RGB hex digits, e.g. 0x80FF8800 becomes "#FF8800".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private void changeContent(String newHtml, String block, String tail) {
        // onContentChanged clears the block fields and notifies the listener, so the block is
        // restored only after that call; the order matters.
        onContentChanged(newHtml);
        openBlock = block;
        openTail = tail;
    }

    // 在光标处（末尾、打开块之内）放入片段
    private void putAtCaret(String fragment) {
        // The fragment goes just before the open tail, e.g. html "<ul><li>a</li></ul>" with tail
        // "</li></ul>" puts it right after "a".
        int caret = html.length() - openTail.length();
        changeContent(html.substring(0, caret) + fragment + html.substring(caret), openBlock, openTail);
    }

    private void insertHtml(String fragment) {
        putAtCaret(fragment);
        // The Java copy is updated first, then the page inserts the same fragment at its own
        // selection.
        exec("RE.insertHTML(" + js(fragment) + ");");
    }

    // 结束当前块；若不是再次点同一格式，在末尾打开新块（如 "<ul><li>" + "</li></ul>"）
    private void openBlock(String head, String tail) {
        // An empty head, as align-left passes, or the same head again closes the block without
        // touching html; any other head appends head plus tail to the end and opens that block.
        if (head.isEmpty() || head.equals(openBlock)) {
            openBlock = "";
            openTail = "";
        } else {
            // Because the new block is appended after everything, including the old tail, the old
            // block ends before it.
            changeContent(html + head + tail, head, tail);
        }
    }

    // ---------- 内容 ----------

    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        // Replaces the whole content and closes any open block; null is stored as an empty string.
        html = contents == null ? "" : contents;
        openTail = "";
        openBlock = "";
        exec("RE.setHtml(" + js(html) + ");");
    }

    public void insertText(String text) {
        // Text is HTML-escaped before wrapping, e.g. "a<b" becomes "a&lt;b".
        String fragment = TextUtils.htmlEncode(text == null ? "" : text);
        // Bold ends up innermost and the background span outermost, e.g. bold plus italic gives
        // "<i><b>x</b></i>".
        if (bold) fragment = "<b>" + fragment + "</b>";
        if (italic) fragment = "<i>" + fragment + "</i>";
        if (underline) fragment = "<u>" + fragment + "</u>";
        if (strike) fragment = "<strike>" + fragment + "</strike>";
        if (textColor != null) fragment = "<font color=\"" + textColor + "\">" + fragment + "</font>";
        if (textBgColor != null) {
            fragment = "<span style=\"background-color:" + textBgColor + ";\">" + fragment + "</span>";
        }
        putAtCaret(fragment);
        // 页面里用 insertText，由浏览器套用当前输入样式
        exec("RE.cmd('insertText'," + js(text == null ? "" : text) + ");");
    }

    public void insertImage(String url, String alt, String width) {
        // url, alt and width are each HTML-escaped, and a trailing br starts the next input on a
        // new line.
        insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\" alt=\"" + TextUtils.htmlEncode(alt)
                + "\" width=\"" + TextUtils.htmlEncode(width) + "\"><br>");
    }

    public void insertVideo(String url, String width, int height) {
        // height is an int and is written as is; the other values are escaped.
        insertHtml("<video src=\"" + TextUtils.htmlEncode(url) + "\" width=\"" + TextUtils.htmlEncode(width)
                + "\" height=\"" + height + "\" controls></video><br>");
    }

    public void addHrLine() {
        insertHtml("<hr>");
    }

    // ---------- 段落格式 ----------

    public void setBullets() {
        // The Java side opens a list block while the page toggles its own list at its selection.
        openBlock("<ul><li>", "</li></ul>");
        exec("RE.cmd('insertUnorderedList');");
    }

    public void setNumbers() {
        openBlock("<ol><li>", "</li></ol>");
        exec("RE.cmd('insertOrderedList');");
    }

    public void setAlignLeft() {
        openBlock("", "");
        exec("RE.cmd('justifyLeft');");
    }

    public void setAlignCenter() {
        openBlock("<div style=\"text-align:center;\">", "</div>");
        exec("RE.cmd('justifyCenter');");
    }

    public void setAlignRight() {
        openBlock("<div style=\"text-align:right;\">", "</div>");
        exec("RE.cmd('justifyRight');");
    }

    // ---------- 文字样式 ----------

    public void setBold() {
        // Each style toggles a Java flag that insertText reads and sends the same toggle to the
        // page, so the two stay in step only while they start from the same state.
        bold = !bold;
        exec("RE.cmd('bold');");
    }

    public void setItalic() {
        italic = !italic;
        exec("RE.cmd('italic');");
    }

    public void setUnderline() {
        underline = !underline;
        exec("RE.cmd('underline');");
    }

    public void setStrikeThrough() {
        strike = !strike;
        exec("RE.cmd('strikeThrough');");
    }

    public void setTextColor(int color) {
        // The stored color wraps every later insertText on the Java side.
        textColor = hex(color);
        exec("RE.cmd('foreColor','" + textColor + "');");
    }

    public void setTextBackgroundColor(int color) {
        textBgColor = hex(color);
        exec("RE.cmd('hiliteColor','" + textBgColor + "');");
    }

    // ---------- 编辑器外观 ----------

    public void setPlaceholder(String placeholder) {
        // The page shows the placeholder through its CSS :empty rule, only while the editor
        // element has no content.
        exec("RE.setPlaceholder(" + js(placeholder == null ? "" : placeholder) + ");");
    }

    public void setEditorFontSize(int px) {
        // Applied as an inline style on the editor element, e.g. 16 becomes 16px.
        exec("RE.css('fontSize','" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("RE.css('color','" + hex(color) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        // Set on the WebView itself rather than through the page, so it takes effect at once, even
        // before load.
        setBackgroundColor(color);
    }

    public void setLineHeight(int px) {
        exec("RE.css('lineHeight','" + px + "px');");
    }

    // ---------- 焦点与滚动 ----------

    public void focusEditor() {
        // Android focus comes first; the page's RE.focus then moves the caret to the end only when
        // the editor element was not already focused.
        requestFocus();
        exec("RE.focus();");
    }

    public void clearFocusEditor() {
        exec("RE.blur();");
    }

    public void scrollToBottom() {
        exec("RE.scrollToBottom();");
    }

    // ---------- 回调 ----------

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        // Notified once, on the first finished load, and always with true.
        loadListener = listener;
    }

    /**
     * Receives the full HTML after every Java-side edit and every page edit.
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }
}
