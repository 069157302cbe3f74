/*
 * Breaks a string into lines of words for a text design and hands each line to a subclass to be
 * styled and measured. A layout call normalizes the text, splits it on spaces, and chooses a line
 * count from an estimate plus a random extra. It then spreads the words over the lines at random
 * and merges lines that are too short into a neighbour. Subclasses adjust each step by overriding
 * estimateLines, maxLines, postProcess, arrangeLines, pickFont and createLine. The random choices
 * come from three pickers, which are also registered in pool. Only the word list is written to the
 * parcel here, after the parent's data.
 */
package app.obvilix.fonts;

import app.util3.N_2;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import android.graphics.RectF;
import android.os.Parcel;

import app.graphics.EffectSet;
import app.matrix.FloatRect;
import app.model.LayoutResult;
import app.paths.StringList;
import app.obvilix.random.IndexPicker;
import app.obvilix.random.ObjectPicker;
import app.settings.StateHandler;
import app.sticker.config.AssetBase;
import app.sticker.config.FontSpec;
import kotlin.text.StringsKt;
import app.obvilix.style.LayoutStyle;
import app.obvilix.line.TextLine;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

public abstract class TextLayout extends AssetBase {
   /**
    * This value is copied into every LayoutResult and defaults to 0; subclasses set it before
    * layout runs.
    */
   public float lineSpacing;
   public StateHandler stateHandler;
   /**
    * This list is restored from the parcel in the constructor and written back in writeToParcel.
    */
   public List words = CollectionsKt.emptyList();
   /**
    * Backs getFonts(); the font lookup runs on first access and the result is cached.
    */
   public final Lazy fontsLazy = LazyKt.lazy(new DeferredFontLookup(this, 1));
   /**
    * Holds every picker this object creates. TypeCreator also adds an extra picker here for one
    * design.
    */
   public final HashSet pool = new HashSet<>();
   public final ObjectPicker fontPicker;
   public final IndexPicker extraPicker;
   public final IndexPicker linePicker;
   /**
    * Padding is stored as relative fractions of the width; playTextMessage turns it into the
    * usable line width.
    */
   public final FloatRect padding;
   public final Lazy defaultFont;

   public TextLayout(Parcel parcel) {
      // The parent reads its part of the parcel first, so the word list read below must come after
      // it, matching the order writeToParcel uses.
      super(parcel);
      N_2.m(parcel, "parcel");
      ObjectPicker picker = new ObjectPicker(new DeferredFontLookup(this, 2));
      pool.add(picker);
      this.fontPicker = picker;
      IndexPicker extra = new IndexPicker();
      pool.add(extra);
      this.extraPicker = extra;
      IndexPicker line = new IndexPicker();
      pool.add(line);
      this.linePicker = line;
      FloatRect rect = FloatRect.of(0.0F, 0.0F, 0.0F, 0.0F);
      // The rect is marked relative, so its sides are fractions and not absolute units.
      rect.relative = true;
      this.padding = rect;
      this.defaultFont = LazyKt.lazy(new DeferredFontLookup(this, 0));
      // This read must stay after super(parcel), because writeToParcel writes the list after the
      // parent's data.
      ArrayList<String> list = parcel.createStringArrayList();
      N_2.j(list);
      this.words = list;
   }

   public FontSpec pickFont(int lineIndex, StringList line) {
      // The default ignores both the index and the words and takes the next font from fontPicker.
      return (FontSpec) this.fontPicker.next();
   }

   public LayoutResult layout(String text) {
      return this.playTextMessage(text);
   }

   /**
    * The body of layout(text), under the name that the Kotlin designs override.
    */
   public LayoutResult playTextMessage(String text) {
      String normalized = this.normalizeText(text);
      N_2.m(normalized, "text");
      StringList wordList = new StringList();
      // Splits on single spaces only, so a double space leaves an empty item: "a  b" gives "a",
      // "", "b".
      Iterable parts = (Iterable) StringsKt.split(normalized, new String[]{" "}, false, 0);
      ArrayList filtered = new ArrayList<>();
      for (Object part : parts) {
         String item = (String) part;
         // Removes the empty and single-space items that runs of spaces produce.
         if (!N_2.f(item, " ") && !N_2.f(item, "")) {
            filtered.add(part);
         }
      }
      wordList.addAll(filtered);
      int lineCount = this.estimateLines(wordList);
      // Only texts with four or more words get extra lines. For example, 9 words give an estimate
      // of ceil(sqrt(9)) = 3, and the IntRange 0..max(1.2, 1) truncates to 0..1, both ends
      // inclusive, from which extraPicker picks.
      if (wordList.size() >= 4) {
         IntRange range = new IntRange(0, (int) Math.max(lineCount * 0.4F, 1.0F));
         lineCount += this.extraPicker.nextInRange(range);
      }
      // The default maxLines is the word count, which caps the line count so no line starts out
      // without a word.
      int lines = Math.min(lineCount, this.maxLines(wordList));
      int wordCount = wordList.size();
      // With no words, the default estimate is 0 and the layout goes ahead with no lines.
      if (lines == 0 && wordCount > 0) {
         throw new IllegalArgumentException("zero lines by more then zero words");
      }

      // Every line gets one word, the remaining words go to randomly picked lines.
      int[] lineLengths = new int[lines];
      for (int i = 0; i < lines; i++) {
         lineLengths[i] = 1;
      }
      for (int i = lines; i < wordCount; i++) {
         // Each word beyond the first one per line is added to a randomly picked line. With 5
         // words on 2 lines, the counts start at [1, 1] and three more picks could give [3, 2].
         lineLengths[this.linePicker.nextIndex(lines)]++;
      }

      ArrayList lineList = new ArrayList<>();
      int start = 0;
      // Slices are taken in order, so reading the lines top to bottom keeps the original word
      // order.
      for (int i = 0; i < lines; i++) {
         int end = lineLengths[i] + start;
         // The end is capped at the list size, so a slice never runs past the last word.
         List subList = wordList.subList(start, Math.min(end, wordList.size()));
         N_2.l(subList, "words.subList(\n         \u2026rds.size)\n              )");
         lineList.add(new StringList((Collection) subList));
         start = end;
      }

      // Merge lines shorter than three into the shorter neighbour.
      int shortIndex;
      // Each pass finds the first line whose text length is under 3 and merges it into the
      // neighbour with the smaller text length. A missing neighbour counts as Integer.MAX_VALUE.
      // Each merge removes one line, so the loop stops once no short line is left or only one line
      // remains.
      do {
         Iterator iterator = lineList.iterator();
         shortIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               shortIndex = -1;
               break;
            }
            if (((StringList) iterator.next()).textLength() < 3) {
               break;
            }
            shortIndex++;
         }

         if (shortIndex > -1) {
            StringList prevLine = (StringList) CollectionsKt.getOrNull(lineList, shortIndex - 1);
            StringList nextLine = (StringList) CollectionsKt.getOrNull(lineList, shortIndex + 1);
            if ((prevLine != null ? prevLine.textLength() : Integer.MAX_VALUE) < (nextLine != null ? nextLine.textLength() : Integer.MAX_VALUE)) {
               if (prevLine != null) {
                  prevLine.addAll((Collection) lineList.remove(shortIndex));
               }
            } else if (nextLine != null) {
               // Inserting at index 0 keeps the short line's words ahead of the next line's words.
               nextLine.addAll(0, (Collection) lineList.remove(shortIndex));
            }
         }
      } while (shortIndex > -1 && lineList.size() > 1);

      ArrayList linesNew = this.postProcess(lineList);
      RectF rect = this.padding;
      // The width is based on 1000 units minus the relative side padding: a left padding of 0.1
      // and a right padding of 0 leave 900.
      ArrayList arranged = this.arrangeLines(linesNew, 1000.0F - rect.left * 1000.0F - 1000.0F * rect.right);
      // The result carries both the word lines after postProcess and the TextLine objects built
      // from them.
      return new LayoutResult(normalized, linesNew, this.padding, this.lineSpacing, arranged, this.getEffects());
   }

   public EffectSet getEffects() {
      return this.clearFrameToTranslucent();
   }

   /**
    * The body of getEffects(), under the name that the Kotlin designs override.
    */
   public EffectSet clearFrameToTranslucent() {
      // By default a design has no effects.
      return null;
   }

   /**
    * The bound state handler, under the name that the Kotlin designs read (textStyle).
    */
   public final StateHandler getTextStyle() {
      return this.stateHandler;
   }

   public final FontSpec[] getFonts() {
      // The first call runs the deferred font lookup, and later calls return the cached array.
      return (FontSpec[]) this.fontsLazy.getValue();
   }

   /**
    * Fonts are picked in line order, so any picker that pickFont uses advances once per line, from
    * top to bottom.
    */
   public ArrayList<TextLine> arrangeLines(ArrayList<StringList> lines, float width) {
      N_2.m(lines, "lines");
      int linesCount = lines.size();
      ArrayList result = new ArrayList<>(linesCount);

      for (int i = 0; i < linesCount; ++i) {
         StringList line = lines.get(i);
         Object item = lines.get(i);
         N_2.l(item, "lines[lineIndex]");
         FontSpec pickedFont = this.pickFont(i, (StringList) item);
         LayoutStyle style = new LayoutStyle(pickedFont, null, 30);
         N_2.l(line, "lines[lineIndex]");
         TextLine textLine = this.createLine(line, i, width, style);
         // Each line is prepared as soon as it is created, so the list returned holds only
         // prepared lines.
         textLine.prepare();
         result.add(textLine);
      }

      return result;
   }

   public int maxLines(StringList stringList) {
      return stringList.size();
   }

   public int estimateLines(StringList words) {
      // Gives a roughly square block of text: 10 words give ceil(sqrt(10)) = 4 lines, and 0 words
      // give 0.
      return (int) Math.ceil(Math.sqrt((double) words.size()));
   }

   @Override
   public final Class getConfigType() {
      return TextLayout.class;
   }

   public ArrayList postProcess(ArrayList lines) {
      return lines;
   }

   public String normalizeText(String text) {
      return this.transformText(text);
   }

   /**
    * The body of normalizeText(text), under the name that the Kotlin designs override.
    */
   public String transformText(String text) {
      // Newlines and tabs become spaces so that the space split in playTextMessage treats them as
      // word breaks.
      String replaced = text.replace('\n', ' ');
      N_2.l(replaced, "replace(...)");
      text = replaced;
      replaced = text.replace('\t', ' ');
      N_2.l(replaced, "replace(...)");
      return replaced;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      N_2.m(parcel, "dest");
      // The parent's data is written first and the word list second, the order the Parcel
      // constructor reads them in.
      super.writeToParcel(parcel, flags);
      parcel.writeStringList(this.words);
   }

   /**
    * Called once per line by arrangeLines with that line's words, its index, the usable width and
    * a style holding the picked font.
    */
   public abstract TextLine createLine(StringList words, int index, float width, LayoutStyle style);
}
