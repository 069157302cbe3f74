/*
 * Parses license data, given either as JSON text or as Base64-encoded JSON, into immutable fields
 * for signature, domains, platform, token, app identifiers, features and products, and answers
 * feature queries. The string constructor derives the expiry flags from expires_at and posts a
 * warning to the main thread for licenses expiring within two days. Features named in the data are
 * mapped to ToolFeature values and extended with extras that depend on the version and the
 * enterprise flag. A second constructor builds a fixed license for a product without any data, and
 * hasFeature checks the resulting array.
 */
package license;

import tasks.ExpiryWarning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import enums.IntEnums;
import nc.Products;

public final class License {
    public final String signature;
    public final ToolFeature[] features;
    public final String[] domains;
    public final String version;
    public final String platform;
    public final String apiToken;
    public final boolean enterpriseLicense;
    public final String minimumSdkVersion;
    /**
     * The license JSON with the signature entry cut out, or empty when no signature key is found;
     * it is built from the raw text before parsing.
     */
    public final String payload;
    /**
     * The string constructor sets both expiry flags from the same comparison, so they are equal
     * there; the product constructor sets this one true and trialExpired false.
     */
    public final boolean licenseExpired;
    public final boolean trialExpired;
    /**
     * Product codes matched from product names; 0 marks an unknown name, and {1} is used when the
     * list is missing or can't be read.
     */
    public final int[] products;
    public final String[] appIdentifiers;
    /**
     * Used by the product constructor for product 1.
     */
    public static final ToolFeature[] basicFeatures = new ToolFeature[]
            {
                    ToolFeature.TEXT,
                    ToolFeature.BRUSH,
                    ToolFeature.FOCUS,
                    ToolFeature.FRAME,
                    ToolFeature.MAGIC,
                    ToolFeature.CAMERA,
                    ToolFeature.FILTER,
                    ToolFeature.STICKER,
                    ToolFeature.OVERLAY,
                    ToolFeature.TRANSFORM,
                    ToolFeature.ADJUSTMENTS,
                    ToolFeature.TEXT_DESIGN,
                    ToolFeature.ALLOW_CUSTOM_ASSET,
            };
    /**
     * Used by the product constructor for any product other than 1.
     */
    public static final ToolFeature[] allFeatures = new ToolFeature[]
            {
                    ToolFeature.TRIM,
                    ToolFeature.TEXT,
                    ToolFeature.BRUSH,
                    ToolFeature.FOCUS,
                    ToolFeature.FRAME,
                    ToolFeature.MAGIC,
                    ToolFeature.CAMERA,
                    ToolFeature.FILTER,
                    ToolFeature.STICKER,
                    ToolFeature.OVERLAY,
                    ToolFeature.TRANSFORM,
                    ToolFeature.ADJUSTMENTS,
                    ToolFeature.TEXT_DESIGN,
                    ToolFeature.AUDIO,
                    ToolFeature.VIDEO_LIBRARY,
                    ToolFeature.COMPOSITION,
                    ToolFeature.ALLOW_CUSTOM_ASSET,
            };

    public License(final String data) throws LicenseException {

        String jsonString = data.trim();

        try {
            // Text that doesn't start with a brace is decoded as Base64 first. JSON text
            // containing newlines has all newlines, carriage returns and spaces removed, including
            // spaces inside string values.
            if (!jsonString.startsWith("{")) {
                jsonString = new String(Base64.decode(jsonString, Base64.DEFAULT)).trim();
            } else if (jsonString.indexOf("\n") >= 0) {
                jsonString = jsonString.replace("\n", "");
                jsonString = jsonString.replace("\r", "");
                jsonString = jsonString.replace(" ", "");
            }

            int p;
            String payload = "";
            // Cuts from the character before the signature key up to, but not including, the last
            // character, so the closing brace stays. For example, {"a":1,"signature":"x"} becomes
            // {"a":1}.
            if ((p = jsonString.indexOf("\"signature\"")) >= 0) {
                p = p - 1;
                int i = jsonString.length() - 1;
                StringBuilder sb = new StringBuilder(jsonString);
                sb.delete(p, i);
                payload = sb.toString();
            }
            this.payload = payload;

            JSONObject jsonObject = new JSONObject(jsonString);

            // Line breaks inside the signature are removed, which matters for Base64 input because
            // it skipped the whitespace removal above.
            signature = jsonObject.getString("signature")
                    .replace("\n", "")
                    .replace("\r", "");
            JSONArray domains = jsonObject.getJSONArray("domains");
            this.domains = new String[domains.length()];
            for (int i = 0; i < this.domains.length; i++) {
                this.domains[i] = domains.getString(i);
            }

            // The owner key must exist, since getString throws JSONException when it is missing,
            // but its value is not kept.
            jsonObject.getString("owner");
            // Defaults to 2.0 when absent, which leads to the legacy feature extras below.
            version = jsonObject.has("version") ? jsonObject.getString("version") : "2.0";
            platform = jsonObject.getString("platform");
            apiToken = jsonObject.getString("api_token");
            enterpriseLicense = jsonObject.getBoolean("enterprise_license");
            minimumSdkVersion = jsonObject.has("minimum_sdk_version") ?
                    jsonObject.getString("minimum_sdk_version") : null;

            JSONArray jAppIdentifiers = jsonObject.getJSONArray("app_identifiers");
            appIdentifiers = new String[jAppIdentifiers.length()];
            for (int i = 0; i < jAppIdentifiers.length(); i++) {
                appIdentifiers[i] = jAppIdentifiers.getString(i);
            }

            // A missing or null expires_at means the license never expires; it and nowDate are
            // both seconds since the epoch.
            long expirationDate = (jsonObject.has("expires_at") && !jsonObject.isNull("expires_at")) ?
                    jsonObject.getLong("expires_at") : Long.MAX_VALUE;
            long nowDate = new Date().getTime() / 1000L;

            // Compared against now and now plus two days (172800 s). For example, expires_at 1000
            // is expired at now 1001, and at now 900 it falls inside the warning window because
            // 1000 - 172800 < 900.
            if (expirationDate < nowDate) {
                licenseExpired = true;
                trialExpired = true;
            } else if ((expirationDate - (60 * 60 * 24 * 2)) < nowDate) {
                // Expires within the next two days (both values are in seconds)
                licenseExpired = false;
                trialExpired = false;
                // The warning runs later on the main looper, so the constructor continues without
                // waiting for it.
                new Handler(Looper.getMainLooper())
                        .post(new ExpiryWarning(this, expirationDate, 3));
            } else {
                // ACTIVE
                licenseExpired = false;
                trialExpired = false;
            }

            ToolFeature[] featureToAdd;
            try {
                // Versions 2.4.0 and later get no extra features. Older ones get
                // ALLOW_CUSTOM_ASSET and WHITE_LABEL, plus NO_EXPORT_TRACKING for enterprise
                // licenses, and an unparsable version gets none. For example, the default 2.0 on a
                // non-enterprise license adds two extras.
                featureToAdd = Version.parse(version).compareTo(new Version(2, 4, 0)) >= 0 ?
                        new ToolFeature[0] :
                        enterpriseLicense ? new ToolFeature[]{
                                ToolFeature.NO_EXPORT_TRACKING,
                                ToolFeature.ALLOW_CUSTOM_ASSET,
                                ToolFeature.WHITE_LABEL
                        } : new ToolFeature[]{
                                ToolFeature.ALLOW_CUSTOM_ASSET,
                                ToolFeature.WHITE_LABEL
                        };
            } catch (ParseException e) {
                featureToAdd = new ToolFeature[0];
            }

            // Feature list
            if (jsonObject.has("features")) {
                JSONArray featureArray = jsonObject.getJSONArray("features");

                int jsonFeatureLength = featureArray.length();
                // Listed features come first and the extras are appended after them; a name with
                // no matching identifier leaves a null entry, so the array may hold nulls.
                features = new ToolFeature[jsonFeatureLength + featureToAdd.length];
                for (int i = 0; i < jsonFeatureLength; i++) {
                    String featureName = featureArray.getString(i);
                    features[i] = null;
                    for (final ToolFeature toolFeature : ToolFeature.values()) {
                        if (toolFeature.identifier.equals(featureName)) {
                            features[i] = toolFeature;
                            break;
                        }
                    }
                }
                System.arraycopy(featureToAdd, 0, features, jsonFeatureLength, featureToAdd.length);
            } else {
                // Without a features key the extras are dropped as well, and the empty array makes
                // hasFeature throw.
                features = new ToolFeature[0];
            }

            // Product list
            int[] productList;
            try {
                if (jsonObject.has("products")) {
                    JSONArray products = jsonObject.getJSONArray("products");
                    productList = new int[products.length()];
                    for (int i = 0; i < products.length(); i++) {
                        String name = products.getString(i);
                        String lowerName = name != null ? name.toLowerCase() : null;
                        int match = 0;
                        // Each name is lowercased and compared with the name of each value from
                        // IntEnums.values(2); the first match is stored, or 0 if nothing matches.
                        for (final int product : IntEnums.values(2)) {
                            if (Products.nameOf(product).equals(lowerName)) {
                                match = product;
                                break;
                            }
                        }
                        productList[i] = match;
                    }
                } else {
                    productList = new int[]{1};
                }
            } catch (Exception e) {
                productList = new int[]{1};
            }
            this.products = productList;

        } catch (JSONException je) {
            throw new LicenseException("The license file could not be parsed.", je);
        }
    }

    /**
     * Reads an asset through the application context into one buffer sized by available() and
     * decodes it as UTF-8.
     */
    public static String readAsset(String fileName) throws IOException {
        final Context context = AppContext.getContext();
        final InputStream inputStream = context.getAssets().open(fileName);
        final byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();

        return new String(buffer, "UTF-8");
    }

    /**
     * Verifies if this license version has the desired features enabled
     *
     * @param toolFeature Feature that is to be checked
     * @return Returns if the given feature exists
     */
    public final boolean hasFeature(ToolFeature toolFeature) {
        // An expired trial only logs the error ten times per call; the feature lookup still runs.
        if (trialExpired) {
            for (int i = 0; i < 10; i++) {
                Log.e("ImageKit", "Your trial license has expired. Please contact our sales staff at sales@imagekit.example.");
            }
        }
        // An empty feature array throws LicenseVersionException instead of returning false, which
        // is the case for data without a features key.
        if (features.length == 0) {
            throw new LicenseVersionException("Please update your Licence version");
        }
        // Compares enum constants by identity; null entries from unknown names never match a
        // non-null argument.
        for (int i = 0; i < features.length; i++) {
            if (features[i] == toolFeature) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }

    /**
     * Creates a license without a license file for the given product
     *
     * @param product The requested product to get the license from
     */
    public License(final int product) {
        // Fixed values with no license data: no signature or payload, the package name as API
        // token and version 2.4, so no legacy extras apply; features follow the product code,
        // where 1 gives basicFeatures.
        this.domains = new String[]{
                "https://api.imagekit.example",
        };

        this.signature = null;
        this.appIdentifiers = null;
        this.platform = "android";
        this.apiToken = AppContext.getApplication().getPackageName();
        this.payload = null;
        this.enterpriseLicense = false;
        this.trialExpired = false;
        this.licenseExpired = true;
        this.version = "2.4";
        this.minimumSdkVersion = null;
        this.features = product == 1 ? basicFeatures : allFeatures;
        this.products = new int[]{product};
    }
}
