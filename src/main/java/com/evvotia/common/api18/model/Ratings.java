/*
 * Holds summary rating figures: an overall score, a three-level category for it, four aspect
 * scores, and comment and vote counts. All of these are nullable boxed values mapped to JSON keys
 * by Gson. The category is a nested enum with its own Gson adapter, which writes each constant as
 * its text and reads text back through fromValue. Unknown text becomes null rather than an error.
 * Fields are written either by chaining methods that return this or by void setters. equals,
 * hashCode and toString cover all nine fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class Ratings {
    /**
     * Boxed Double, so a missing score stays null instead of reading as 0.0.
     */
    @SerializedName("totalRating")
    private Double totalRating = null;

    /**
     * Gets or Sets totalRatingType
     */
    @JsonAdapter(TotalRatingTypeEnum.Adapter.class)
    public enum TotalRatingTypeEnum {
        /**
         * Each constant's JSON text is identical to its name, so getValue, toString and name() all
         * give the same string here.
         */
        BAD("BAD"),
        AVERAGE("AVERAGE"),
        GOOD("GOOD");

        /**
         * The text written to and matched from JSON; fromValue and the adapter both go through it.
         */
        private String value;

        TotalRatingTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the JSON text rather than name(); the two only differ if a constant's text is
         * changed.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans the constants in declaration order and returns the first whose text equals the
         * input exactly, with case counting. Input such as "good", "", or null matches nothing and
         * returns null, with no exception thrown.
         */
        public static TotalRatingTypeEnum fromValue(String text) {
            for (TotalRatingTypeEnum b : TotalRatingTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
        /**
         * The JsonAdapter annotation on the enum makes Gson use this class for every value of this
         * enum type, in place of its default enum handling.
         */
        public static class Adapter extends TypeAdapter<TotalRatingTypeEnum> {
            /**
             * Writes the constant's text as a JSON string, for example "GOOD".
             */
            @Override
            public void write(final JsonWriter jsonWriter, final TotalRatingTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            /**
             * Reads the next token as text. Gson's nextString also accepts a number token and
             * returns its digits, which match no constant. Any text that fromValue does not know
             * leaves the field null instead of failing the parse.
             */
            @Override
            public TotalRatingTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TotalRatingTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Null both when the key is absent and when the JSON holds text that no constant matches.
     */
    @SerializedName("totalRatingType")
    private TotalRatingTypeEnum totalRatingType = null;

    @SerializedName("totalCleanRating")
    private Double totalCleanRating = null;

    @SerializedName("totalComfortRating")
    private Double totalComfortRating = null;

    @SerializedName("totalServiceRating")
    private Double totalServiceRating = null;

    @SerializedName("totalPriceQualityRating")
    private Double totalPriceQualityRating = null;

    @SerializedName("totalImpressionRating")
    private Double totalImpressionRating = null;

    /**
     * Boxed Integer counts, so an absent count stays null rather than 0.
     */
    @SerializedName("totalCommentCount")
    private Integer totalCommentCount = null;

    @SerializedName("totalVoteCount")
    private Integer totalVoteCount = null;

    /**
     * Turns a field into text for toString, giving "null" for a null value and indenting each
     * later line by four spaces.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Same-class check first, so subclasses never match. The enum field compares by identity, and
     * the number fields compare through Double.equals and Integer.equals, where 0.0 and -0.0
     * differ.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Ratings ratings = (Ratings) o;
        return Objects.equals(this.totalRating, ratings.totalRating) &&
                Objects.equals(this.totalRatingType, ratings.totalRatingType) &&
                Objects.equals(this.totalCleanRating, ratings.totalCleanRating) &&
                Objects.equals(this.totalComfortRating, ratings.totalComfortRating) &&
                Objects.equals(this.totalServiceRating, ratings.totalServiceRating) &&
                Objects.equals(this.totalPriceQualityRating, ratings.totalPriceQualityRating) &&
                Objects.equals(this.totalImpressionRating, ratings.totalImpressionRating) &&
                Objects.equals(this.totalCommentCount, ratings.totalCommentCount) &&
                Objects.equals(this.totalVoteCount, ratings.totalVoteCount);
    }

    /**
     * Get totalCleanRating
     *
     * @return totalCleanRating
     **/
    public Double getTotalCleanRating() {
        return totalCleanRating;
    }

    /**
     * Get totalComfortRating
     *
     * @return totalComfortRating
     **/
    public Double getTotalComfortRating() {
        return totalComfortRating;
    }

    /**
     * Get totalCommentCount
     *
     * @return totalCommentCount
     **/
    public Integer getTotalCommentCount() {
        return totalCommentCount;
    }

    /**
     * Get totalImpressionRating
     *
     * @return totalImpressionRating
     **/
    public Double getTotalImpressionRating() {
        return totalImpressionRating;
    }

    /**
     * Get totalPriceQualityRating
     *
     * @return totalPriceQualityRating
     **/
    public Double getTotalPriceQualityRating() {
        return totalPriceQualityRating;
    }

    /**
     * Get totalRating
     *
     * @return totalRating
     **/
    public Double getTotalRating() {
        return totalRating;
    }

    /**
     * Get totalRatingType
     *
     * @return totalRatingType
     **/
    public TotalRatingTypeEnum getTotalRatingType() {
        return totalRatingType;
    }

    /**
     * Get totalServiceRating
     *
     * @return totalServiceRating
     **/
    public Double getTotalServiceRating() {
        return totalServiceRating;
    }

    /**
     * Get totalVoteCount
     *
     * @return totalVoteCount
     **/
    public Integer getTotalVoteCount() {
        return totalVoteCount;
    }

    /**
     * Covers the same nine fields as equals. An enum's hashCode is its identity hash, so the hash
     * of an object whose category is set can differ from one JVM run to the next. Stored hashes
     * should not be reused across runs.
     */
    @Override
    public int hashCode() {
        return Objects.hash(totalRating, totalRatingType, totalCleanRating, totalComfortRating, totalServiceRating, totalPriceQualityRating, totalImpressionRating, totalCommentCount, totalVoteCount);
    }

    public void setTotalCleanRating(Double totalCleanRating) {
        this.totalCleanRating = totalCleanRating;
    }

    public void setTotalComfortRating(Double totalComfortRating) {
        this.totalComfortRating = totalComfortRating;
    }

    public void setTotalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public void setTotalImpressionRating(Double totalImpressionRating) {
        this.totalImpressionRating = totalImpressionRating;
    }

    public void setTotalPriceQualityRating(Double totalPriceQualityRating) {
        this.totalPriceQualityRating = totalPriceQualityRating;
    }

    public void setTotalRating(Double totalRating) {
        this.totalRating = totalRating;
    }

    public void setTotalRatingType(TotalRatingTypeEnum totalRatingType) {
        this.totalRatingType = totalRatingType;
    }

    public void setTotalServiceRating(Double totalServiceRating) {
        this.totalServiceRating = totalServiceRating;
    }

    public void setTotalVoteCount(Integer totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
    }

    /**
     * The category prints through the enum's toString, giving its text such as "GOOD". Unset
     * fields print "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Ratings {\n");

        sb.append("    totalRating: ").append(toIndentedString(totalRating)).append("\n");
        sb.append("    totalRatingType: ").append(toIndentedString(totalRatingType)).append("\n");
        sb.append("    totalCleanRating: ").append(toIndentedString(totalCleanRating)).append("\n");
        sb.append("    totalComfortRating: ").append(toIndentedString(totalComfortRating)).append("\n");
        sb.append("    totalServiceRating: ").append(toIndentedString(totalServiceRating)).append("\n");
        sb.append("    totalPriceQualityRating: ").append(toIndentedString(totalPriceQualityRating)).append("\n");
        sb.append("    totalImpressionRating: ").append(toIndentedString(totalImpressionRating)).append("\n");
        sb.append("    totalCommentCount: ").append(toIndentedString(totalCommentCount)).append("\n");
        sb.append("    totalVoteCount: ").append(toIndentedString(totalVoteCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Chaining setters: each stores its argument, with no range check, and returns this. For
     * example, new Ratings().totalRating(4.5).totalVoteCount(12) sets two fields in one
     * expression.
     */
    public Ratings totalCleanRating(Double totalCleanRating) {
        this.totalCleanRating = totalCleanRating;
        return this;
    }

    public Ratings totalComfortRating(Double totalComfortRating) {
        this.totalComfortRating = totalComfortRating;
        return this;
    }

    public Ratings totalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
        return this;
    }

    public Ratings totalImpressionRating(Double totalImpressionRating) {
        this.totalImpressionRating = totalImpressionRating;
        return this;
    }

    public Ratings totalPriceQualityRating(Double totalPriceQualityRating) {
        this.totalPriceQualityRating = totalPriceQualityRating;
        return this;
    }

    public Ratings totalRating(Double totalRating) {
        this.totalRating = totalRating;
        return this;
    }

    public Ratings totalRatingType(TotalRatingTypeEnum totalRatingType) {
        this.totalRatingType = totalRatingType;
        return this;
    }

    public Ratings totalServiceRating(Double totalServiceRating) {
        this.totalServiceRating = totalServiceRating;
        return this;
    }

    public Ratings totalVoteCount(Integer totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
        return this;
    }

}
