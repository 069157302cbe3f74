/*
 * Parses a JSON asset manifest from a local file into a list of AssetDefinition objects, running
 * as a two-argument suspend lambda. create copies path, parser and baseUrl into a fresh instance,
 * and invoke runs that copy at once with Unit. invokeSuspend reads the file, walks the top-level
 * "assets" array in order and builds one definition per element. Each definition has a required id
 * plus optional label, tags, groups, meta, payload, credits, license and utm sections. The
 * "{{base_url}}" placeholder is replaced with baseUrl in meta values and font URIs, and baseUrl is
 * also passed to source parsing. Any failure outside individual source entries aborts the whole
 * parse.
 */
package app.jalvodex;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import ly.img.engine.AssetColor;
import ly.img.engine.AssetCredits;
import ly.img.engine.AssetDefinition;
import ly.img.engine.AssetLicense;
import ly.img.engine.AssetPayload;
import ly.img.engine.AssetUTM;
import ly.img.engine.Font;
import ly.img.engine.FontStyle;
import ly.img.engine.FontWeight;
import ly.img.engine.Source;
import ly.img.engine.Typeface;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssetParseJob extends SuspendLambda implements Function2<Object, Object, Object> {
      /**
       * Replaces the "{{base_url}}" placeholder; when it is null, meta values and font URIs keep
       * the placeholder text and parseSource receives null.
       */
      public final String baseUrl;
      public final String path;
      public final AssetLoader parser;

      /**
       * The arity of 2 passed to super matches Function2; completion is the continuation that
       * receives the list once the body finishes.
       */
      public AssetParseJob(String path, AssetLoader parser, String baseUrl, Continuation completion) {
          super(2, completion);
          this.path = path;
          this.parser = parser;
          this.baseUrl = baseUrl;
      }

      @Override
      public final Continuation create(Object scope, Continuation completion) {
          String path = this.path;
          AssetLoader parser = this.parser;
          String baseUrl = this.baseUrl;
          return new AssetParseJob(path, parser, baseUrl, completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
          // Runs the fresh copy straight away with Unit as the resume value and returns whatever
          // invokeSuspend produces.
          return ((AssetParseJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          try {
              // Rethrows if a failed result was passed in; invoke passes Unit, so a normal start
              // goes on to read the file.
              ResultKt.throwOnFailure(result);
              // Reads the whole file into memory; a missing or unreadable file throws, and that
              // exception leaves through rethrow unchanged.
              String json = FilesKt.readText(new File(this.path), Charsets.UTF_8);
              // getJSONArray throws when "assets" is absent or is not an array, so such a manifest
              // yields no list at all rather than an empty one.
              JSONArray assetsJson = new JSONObject(json).getJSONArray("assets");
              ArrayList<AssetDefinition> assets = new ArrayList<>();
              int assetCount = assetsJson.length();
              for (int i = 0; i < assetCount; i++) {
                  JSONObject assetJson = assetsJson.getJSONObject(i);
                  // id is the only required top-level key of an asset; a missing id throws and
                  // discards every asset parsed so far.
                  String assetId = assetJson.getString("id");

                  JSONObject labelJson = assetJson.optJSONObject("label");
                  // An empty label object is turned into null below, so callers see the same value
                  // for a missing label and an empty one.
                  Map label = labelJson == null ? null : AssetLoader.parseStringMap(labelJson);
                  if (label != null && label.isEmpty()) {
                      label = null;
                  }

                  JSONObject tagsJson = assetJson.optJSONObject("tags");
                  Map<String, List<String>> tags;
                  // Every tag key must map to an array of strings; a key mapped to anything else
                  // makes getJSONArray throw. The LinkedHashMap keeps keys in the order the
                  // iterator yields them.
                  if (tagsJson != null) {
                      tags = new LinkedHashMap<>();
                      Iterator<String> keys = tagsJson.keys();
                      while (keys.hasNext()) {
                          String key = keys.next();
                          JSONArray valuesJson = tagsJson.getJSONArray(key);
                          ArrayList<String> values = new ArrayList<>();
                          int valueCount = valuesJson.length();
                          for (int j = 0; j < valueCount; j++) {
                              values.add(valuesJson.getString(j));
                          }
                          tags.put(key, values);
                      }
                      // A tags object with no keys becomes null, the same as a missing one; a key
                      // with an empty array still counts and is kept.
                      if (tags.isEmpty()) {
                          tags = null;
                      }
                  } else {
                      tags = null;
                  }

                  JSONArray groupsJson = assetJson.optJSONArray("groups");
                  ArrayList<String> groups;
                  if (groupsJson != null) {
                      groups = new ArrayList<>();
                      int groupCount = groupsJson.length();
                      for (int j = 0; j < groupCount; j++) {
                          groups.add(groupsJson.getString(j));
                      }
                      // An empty groups array is stored as null, just like a missing one.
                      if (groups.isEmpty()) {
                          groups = null;
                      }
                  } else {
                      groups = null;
                  }

                  JSONObject metaJson = assetJson.optJSONObject("meta");
                  Map meta;
                  if (metaJson != null) {
                      meta = AssetLoader.parseStringMap(metaJson);
                      // Emptiness is checked before substitution, so the replacement loop only
                      // ever runs on a non-empty map.
                      if (meta.isEmpty()) {
                          meta = null;
                      }
                      // Substitutes the base URL placeholder in every meta value.
                      if (meta != null && this.baseUrl != null) {
                          // Builds a new map sized for meta's entry count and keeps key order.
                          // Matching ignores case, so with baseUrl "/cdn" the value
                          // "{{BASE_URL}}/a.png" becomes "/cdn/a.png"; each value is cast to
                          // String.
                          Map replaced = new LinkedHashMap<>(MapsKt.mapCapacity(meta.size()));
                          for (Object item : meta.entrySet()) {
                              Map.Entry entry = (Map.Entry) item;
                              replaced.put(entry.getKey(), StringsKt.replace((String) entry.getValue(), "{{base_url}}", this.baseUrl, true));
                          }
                          meta = replaced;
                      }
                  } else {
                      meta = null;
                  }

                  JSONObject payloadJson = assetJson.optJSONObject("payload");
                  AssetPayload payload;
                  if (payloadJson == null) {
                      payload = null;
                  } else {
                      JSONObject colorJson = payloadJson.optJSONObject("color");
                      // optJSONObject returns null for a missing color or one that is not an
                      // object, so either case leaves color null.
                      AssetColor color = colorJson == null ? null : AssetLoader.parseColor(colorJson);

                      JSONArray sourceSetJson = payloadJson.optJSONArray("sourceSet");
                      ArrayList<Source> sourceSet;
                      // Without a sourceSet the payload gets null; with one, the list can end up
                      // empty when every entry is skipped, and an empty list is not turned into
                      // null.
                      if (sourceSetJson == null) {
                          sourceSet = null;
                      } else {
                          sourceSet = new ArrayList<>();
                          int sourceCount = sourceSetJson.length();
                          for (int j = 0; j < sourceCount; j++) {
                              Source source;
                              // Entries that fail to parse are skipped.
                              try {
                                  // The try also covers getJSONObject, so an element that is not
                                  // an object is skipped as well; baseUrl is passed through as is,
                                  // possibly null.
                                  source = AssetLoader.parseSource(this.baseUrl, sourceSetJson.getJSONObject(j));
                              } catch (Throwable e) {
                                  source = null;
                              }
                              if (source != null) {
                                  sourceSet.add(source);
                              }
                          }
                      }

                      JSONObject typefaceJson = payloadJson.optJSONObject("typeface");
                      Typeface typeface;
                      if (typefaceJson == null) {
                          typeface = null;
                      } else {
                          // Unlike sources, typeface fields are not guarded: a missing name or
                          // fonts array, or a font without uri or subFamily, throws and aborts the
                          // whole manifest.
                          String typefaceName = typefaceJson.getString("name");
                          JSONArray fontsJson = typefaceJson.getJSONArray("fonts");
                          ArrayList<Font> fonts = new ArrayList<>();
                          int fontCount = fontsJson.length();
                          for (int j = 0; j < fontCount; j++) {
                              JSONObject fontJson = fontsJson.getJSONObject(j);
                              String uriString = fontJson.getString("uri");
                              if (this.baseUrl != null) {
                                  // Applies the same case-insensitive placeholder swap as for
                                  // meta, before the string is parsed into a Uri.
                                  uriString = StringsKt.replace(uriString, "{{base_url}}", this.baseUrl, true);
                              }
                              Uri uri = Uri.parse(uriString);
                              String subFamily = fontJson.getString("subFamily");

                              Object weightValue = fontJson.opt("weight");
                              // Only a string weight is matched; a missing weight or a non-string
                              // value such as the number 700 gives NORMAL.
                              String weightName = weightValue instanceof String ? (String) weightValue : null;
                              FontWeight weight;
                              if (weightName == null) {
                                  weight = FontWeight.NORMAL;
                              } else {
                                  // Matching is exact and case-sensitive, so "bold" gives BOLD,
                                  // while "Bold" or "regular" fall through to the default NORMAL.
                                  switch (weightName) {
                                      case "medium":
                                          weight = FontWeight.MEDIUM;
                                          break;
                                      case "extraBold":
                                          weight = FontWeight.EXTRA_BOLD;
                                          break;
                                      case "bold":
                                          weight = FontWeight.BOLD;
                                          break;
                                      case "thin":
                                          weight = FontWeight.THIN;
                                          break;
                                      case "heavy":
                                          weight = FontWeight.HEAVY;
                                          break;
                                      case "light":
                                          weight = FontWeight.LIGHT;
                                          break;
                                      case "extraLight":
                                          weight = FontWeight.EXTRA_LIGHT;
                                          break;
                                      case "semiBold":
                                          weight = FontWeight.SEMI_BOLD;
                                          break;
                                      default:
                                          weight = FontWeight.NORMAL;
                                          break;
                                  }
                              }

                              Object styleValue = fontJson.opt("style");
                              String styleName = styleValue instanceof String ? (String) styleValue : null;
                              FontStyle style;
                              // Only the exact string "italic" gives ITALIC; "Italic", "oblique"
                              // or any non-string value falls back to NORMAL.
                              if (styleName != null && styleName.equals("italic")) {
                                  style = FontStyle.ITALIC;
                              } else {
                                  style = FontStyle.NORMAL;
                              }

                              fonts.add(new Font(uri, subFamily, weight, style));
                          }
                          typeface = new Typeface(typefaceName, fonts);
                      }
                      payload = new AssetPayload(color, sourceSet, typeface);
                  }
                  // Every definition gets a non-null payload: an asset without a payload object
                  // gets one whose color, sources and typeface are all null.
                  AssetPayload assetPayload = payload == null ? new AssetPayload(null, null, null) : payload;

                  JSONObject creditsJson = assetJson.optJSONObject("credits");
                  AssetCredits credits;
                  if (creditsJson == null) {
                      credits = null;
                  } else {
                      // name is required once a credits object exists; url becomes a Uri only when
                      // it is a string, otherwise the credits carry a null link.
                      String creditsName = creditsJson.getString("name");
                      Object urlValue = creditsJson.opt("url");
                      String url = urlValue instanceof String ? (String) urlValue : null;
                      credits = new AssetCredits(creditsName, url == null ? null : Uri.parse(url));
                  }

                  JSONObject licenseJson = assetJson.optJSONObject("license");
                  AssetLicense license;
                  if (licenseJson == null) {
                      license = null;
                  } else {
                      // Handled exactly like credits: a required name and an optional string url
                      // turned into a Uri.
                      String licenseName = licenseJson.getString("name");
                      Object urlValue = licenseJson.opt("url");
                      String url = urlValue instanceof String ? (String) urlValue : null;
                      license = new AssetLicense(licenseName, url == null ? null : Uri.parse(url));
                  }

                  JSONObject utmJson = assetJson.optJSONObject("utm");
                  AssetUTM utm;
                  if (utmJson == null) {
                      utm = null;
                  } else {
                      Object sourceValue = utmJson.opt("source");
                      Object mediumValue = utmJson.opt("medium");
                      // A present utm object yields an AssetUTM even when both fields are null,
                      // whereas a missing one leaves utm null.
                      utm = new AssetUTM(sourceValue instanceof String ? (String) sourceValue : null,
                              mediumValue instanceof String ? (String) mediumValue : null);
                  }

                  // Each iteration appends exactly one definition or throws, so index i of the
                  // result matches element i of "assets".
                  assets.add(new AssetDefinition(assetId, label, tags, groups, meta, assetPayload, credits, license, utm));
              }
              // An empty "assets" array gives an empty list.
              return assets;
          } catch (Throwable thrown) {
              // rethrow throws and does not return; the outer throw only lets this branch end
              // without a return value.
              throw rethrow(thrown);
          }
      }

      // Lets checked exceptions from the JSON parsing pass through unchanged.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          // T is erased at runtime, so the cast checks nothing, and the original throwable,
          // checked or not, propagates as it is.
          throw (T) thrown;
      }
   }
