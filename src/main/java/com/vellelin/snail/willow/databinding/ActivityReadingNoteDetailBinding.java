/*
 * Holds typed references to the views of the reading-note detail layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds
 * R.layout.activity_reading_note_detail and hands the new root to bind, or from calling bind
 * directly on a tree that is already inflated. bind looks up twenty-two child views by id in a
 * fixed order and constructs the binding only once every one of them is found. The first id that
 * cannot be found aborts the call with a NullPointerException naming that id. The root must be a
 * RelativeLayout, because bind casts it to one and getRoot returns that type.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.widget.floatingbtn.FloatingActionButton;
import com.vellelin.adp.widget.floatingbtn.FloatingActionMenu;
import com.vellelin.snail.willow.R;

/**
 * Instances never change: every field is final and set once in the private constructor, so a
 * binding always reflects the tree it was bound to.
 */
public final class ActivityReadingNoteDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the FloatingActionMenu type from com.vellelin.adp.widget.floatingbtn, so a view
   * with this id of any other class fails at the assignment in bind.
   */
  @NonNull
  public final FloatingActionMenu homePubAction;

  @NonNull
  public final FloatingActionButton noteBookDetailNext;

  @NonNull
  public final FloatingActionButton noteBookDetailPre;

  @NonNull
  public final ImageView noteDetailAction;

  @NonNull
  public final ImageView noteDetailBack;

  /**
   * Declared only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View noteDetailBookDivider;

  @NonNull
  public final ImageView noteDetailBookIcon;

  @NonNull
  public final RelativeLayout noteDetailBookLayout;

  @NonNull
  public final TextView noteDetailBookName;

  @NonNull
  public final TextView noteDetailChapter;

  @NonNull
  public final ImageView noteDetailChapterIcon;

  @NonNull
  public final TextView noteDetailChapterLabel;

  @NonNull
  public final RelativeLayout noteDetailChapterLayout;

  @NonNull
  public final TextView noteDetailPage;

  @NonNull
  public final ImageView noteDetailPageIcon;

  @NonNull
  public final TextView noteDetailPageLabel;

  @NonNull
  public final RelativeLayout noteDetailPageLayout;

  @NonNull
  public final RelativeLayout noteDetailTitle;

  @NonNull
  public final TextView noteDigestContent;

  @NonNull
  public final TextView noteDigestContentLabel;

  @NonNull
  public final TextView noteDigestFeeling;

  @NonNull
  public final TextView noteDigestFeelingLabel;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor stores the arguments without checking them again.
   */
  private ActivityReadingNoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu homePubAction,
      @NonNull FloatingActionButton noteBookDetailNext,
      @NonNull FloatingActionButton noteBookDetailPre, @NonNull ImageView noteDetailAction,
      @NonNull ImageView noteDetailBack, @NonNull View noteDetailBookDivider,
      @NonNull ImageView noteDetailBookIcon, @NonNull RelativeLayout noteDetailBookLayout,
      @NonNull TextView noteDetailBookName, @NonNull TextView noteDetailChapter,
      @NonNull ImageView noteDetailChapterIcon, @NonNull TextView noteDetailChapterLabel,
      @NonNull RelativeLayout noteDetailChapterLayout, @NonNull TextView noteDetailPage,
      @NonNull ImageView noteDetailPageIcon, @NonNull TextView noteDetailPageLabel,
      @NonNull RelativeLayout noteDetailPageLayout, @NonNull RelativeLayout noteDetailTitle,
      @NonNull TextView noteDigestContent, @NonNull TextView noteDigestContentLabel,
      @NonNull TextView noteDigestFeeling, @NonNull TextView noteDigestFeelingLabel) {
    this.rootView = rootView;
    this.homePubAction = homePubAction;
    this.noteBookDetailNext = noteBookDetailNext;
    this.noteBookDetailPre = noteBookDetailPre;
    this.noteDetailAction = noteDetailAction;
    this.noteDetailBack = noteDetailBack;
    this.noteDetailBookDivider = noteDetailBookDivider;
    this.noteDetailBookIcon = noteDetailBookIcon;
    this.noteDetailBookLayout = noteDetailBookLayout;
    this.noteDetailBookName = noteDetailBookName;
    this.noteDetailChapter = noteDetailChapter;
    this.noteDetailChapterIcon = noteDetailChapterIcon;
    this.noteDetailChapterLabel = noteDetailChapterLabel;
    this.noteDetailChapterLayout = noteDetailChapterLayout;
    this.noteDetailPage = noteDetailPage;
    this.noteDetailPageIcon = noteDetailPageIcon;
    this.noteDetailPageLabel = noteDetailPageLabel;
    this.noteDetailPageLayout = noteDetailPageLayout;
    this.noteDetailTitle = noteDetailTitle;
    this.noteDigestContent = noteDigestContent;
    this.noteDigestContentLabel = noteDigestContentLabel;
    this.noteDigestFeeling = noteDigestFeeling;
    this.noteDigestFeelingLabel = noteDigestFeelingLabel;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityReadingNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityReadingNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching: passing parent still lets the inflater build
    // layout params for the root, and the call returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_reading_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All the view lookups and the error path live in bind; this overload adds only inflation and
    // the optional attach.
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNoteDetailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; for
    // example, if note_detail_page is absent, the first thirteen lookups succeed and the error
    // names note_detail_page.
    missingId: {
      id = R.id.home_pub_action;
      // findChildViewById returns null, rather than throwing, when nothing under rootView has this
      // id; its generic result is cast to the declared type at this assignment, so a view of
      // another class throws ClassCastException here.
      FloatingActionMenu homePubAction = ViewBindings.findChildViewById(rootView, id);
      if (homePubAction == null) {
        break missingId;
      }

      id = R.id.note_book_detail_next;
      FloatingActionButton noteBookDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (noteBookDetailNext == null) {
        break missingId;
      }

      id = R.id.note_book_detail_pre;
      FloatingActionButton noteBookDetailPre = ViewBindings.findChildViewById(rootView, id);
      if (noteBookDetailPre == null) {
        break missingId;
      }

      id = R.id.note_detail_action;
      ImageView noteDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailAction == null) {
        break missingId;
      }

      id = R.id.note_detail_back;
      ImageView noteDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailBack == null) {
        break missingId;
      }

      id = R.id.note_detail_book_divider;
      View noteDetailBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailBookDivider == null) {
        break missingId;
      }

      id = R.id.note_detail_book_icon;
      ImageView noteDetailBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailBookIcon == null) {
        break missingId;
      }

      id = R.id.note_detail_book_layout;
      RelativeLayout noteDetailBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailBookLayout == null) {
        break missingId;
      }

      id = R.id.note_detail_book_name;
      TextView noteDetailBookName = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailBookName == null) {
        break missingId;
      }

      id = R.id.note_detail_chapter;
      TextView noteDetailChapter = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailChapter == null) {
        break missingId;
      }

      id = R.id.note_detail_chapter_icon;
      ImageView noteDetailChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailChapterIcon == null) {
        break missingId;
      }

      id = R.id.note_detail_chapter_label;
      TextView noteDetailChapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailChapterLabel == null) {
        break missingId;
      }

      id = R.id.note_detail_chapter_layout;
      RelativeLayout noteDetailChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailChapterLayout == null) {
        break missingId;
      }

      id = R.id.note_detail_page;
      TextView noteDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailPage == null) {
        break missingId;
      }

      id = R.id.note_detail_page_icon;
      ImageView noteDetailPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailPageIcon == null) {
        break missingId;
      }

      id = R.id.note_detail_page_label;
      TextView noteDetailPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailPageLabel == null) {
        break missingId;
      }

      id = R.id.note_detail_page_layout;
      RelativeLayout noteDetailPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailPageLayout == null) {
        break missingId;
      }

      id = R.id.note_detail_title;
      RelativeLayout noteDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailTitle == null) {
        break missingId;
      }

      id = R.id.note_digest_content;
      TextView noteDigestContent = ViewBindings.findChildViewById(rootView, id);
      if (noteDigestContent == null) {
        break missingId;
      }

      id = R.id.note_digest_content_label;
      TextView noteDigestContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteDigestContentLabel == null) {
        break missingId;
      }

      id = R.id.note_digest_feeling;
      TextView noteDigestFeeling = ViewBindings.findChildViewById(rootView, id);
      if (noteDigestFeeling == null) {
        break missingId;
      }

      id = R.id.note_digest_feeling_label;
      TextView noteDigestFeelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteDigestFeelingLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityReadingNoteDetailBinding((RelativeLayout) rootView, homePubAction,
          noteBookDetailNext, noteBookDetailPre, noteDetailAction, noteDetailBack,
          noteDetailBookDivider, noteDetailBookIcon, noteDetailBookLayout, noteDetailBookName,
          noteDetailChapter, noteDetailChapterIcon, noteDetailChapterLabel, noteDetailChapterLayout,
          noteDetailPage, noteDetailPageIcon, noteDetailPageLabel, noteDetailPageLayout,
          noteDetailTitle, noteDigestContent, noteDigestContentLabel, noteDigestFeeling,
          noteDigestFeelingLabel);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
