/*
 * Carries summary figures for a set of seats as a Gson-mapped model: four Double price and fee
 * minimums, the Integer pair minDiapason and maxDiapason, and fourteen Integer fields running from
 * all to folding. Each field is read and written under the JSON key in its SerializedName
 * annotation; the blank line between annotation and field does not change that binding. Values
 * arrive through Gson, plain setters or chainable methods that return this, and nothing in the
 * class computes or cross-checks them. equals, hashCode and toString each walk all twenty fields
 * in declaration order.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SeatsSummary {
    /**
     * Because the key is fixed by the annotation, renaming the Java field leaves the JSON key
     * unchanged; only editing the annotation's string changes it.
     */
    @SerializedName("minTicketPrice")

    private Double minTicketPrice = null;

    @SerializedName("minCommissionFee")

    private Double minCommissionFee = null;

    /**
     * minFullTicketPrice and minFullCommissionFee are separate from minTicketPrice and
     * minCommissionFee; nothing here derives one pair from the other.
     */
    @SerializedName("minFullTicketPrice")

    private Double minFullTicketPrice = null;

    @SerializedName("minFullCommissionFee")

    private Double minFullCommissionFee = null;

    /**
     * minDiapason and maxDiapason are independent Integers; the class does not require minDiapason
     * to be at most maxDiapason.
     */
    @SerializedName("minDiapason")

    private Integer minDiapason = null;

    @SerializedName("maxDiapason")

    private Integer maxDiapason = null;

    /**
     * The fourteen Integer fields from all to folding are not tied together in code: all is not
     * computed from the others, and setting one leaves the rest unchanged. Being boxed, each stays
     * null when its key is absent, distinct from zero.
     */
    @SerializedName("all")

    private Integer all = null;

    @SerializedName("up")

    private Integer up = null;

    @SerializedName("down")

    private Integer down = null;

    @SerializedName("upSide")

    private Integer upSide = null;

    @SerializedName("downSide")

    private Integer downSide = null;

    @SerializedName("nearTable")

    private Integer nearTable = null;

    /**
     * nearTableAndPlayground below is its own field, not computed from nearTable and
     * nearPlayground; each is set and read separately.
     */
    @SerializedName("nearPlayground")

    private Integer nearPlayground = null;

    @SerializedName("nearTableAndPlayground")

    private Integer nearTableAndPlayground = null;

    @SerializedName("nearAnimals")

    private Integer nearAnimals = null;

    @SerializedName("notNearTable")

    private Integer notNearTable = null;

    @SerializedName("notByWindow")

    private Integer notByWindow = null;

    @SerializedName("single")

    private Integer single = null;

    @SerializedName("section")

    private Integer section = null;

    @SerializedName("folding")

    private Integer folding = null;

    /**
     * Getters return the stored boxed value as is, so any field never set or absent from the JSON
     * comes back null.
     */
    public Double getMinTicketPrice() {
        return minTicketPrice;
    }

    public void setMinTicketPrice(Double minTicketPrice) {
        this.minTicketPrice = minTicketPrice;
    }

    public Double getMinCommissionFee() {
        return minCommissionFee;
    }

    public void setMinCommissionFee(Double minCommissionFee) {
        this.minCommissionFee = minCommissionFee;
    }

    public Double getMinFullTicketPrice() {
        return minFullTicketPrice;
    }

    public void setMinFullTicketPrice(Double minFullTicketPrice) {
        this.minFullTicketPrice = minFullTicketPrice;
    }

    public Double getMinFullCommissionFee() {
        return minFullCommissionFee;
    }

    public void setMinFullCommissionFee(Double minFullCommissionFee) {
        this.minFullCommissionFee = minFullCommissionFee;
    }

    public Integer getMinDiapason() {
        return minDiapason;
    }

    /**
     * Accepts any Integer, including null or a negative value; no range is enforced.
     */
    public void setMinDiapason(Integer minDiapason) {
        this.minDiapason = minDiapason;
    }

    public Integer getMaxDiapason() {
        return maxDiapason;
    }

    public void setMaxDiapason(Integer maxDiapason) {
        this.maxDiapason = maxDiapason;
    }

    /**
     * Get all
     *
     * @return all
     **/
    public Integer getAll() {
        // Unboxing a null result into an int throws NullPointerException, and comparing two
        // results with == on Integer is unreliable outside the small cached range of -128 to 127,
        // so callers should use equals.
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }

    /**
     * Get up
     *
     * @return up
     **/
    public Integer getUp() {
        return up;
    }

    public void setUp(Integer up) {
        this.up = up;
    }

    /**
     * Get down
     *
     * @return down
     **/
    public Integer getDown() {
        return down;
    }

    public void setDown(Integer down) {
        this.down = down;
    }

    /**
     * Get upSide
     *
     * @return upSide
     **/
    public Integer getUpSide() {
        return upSide;
    }

    public void setUpSide(Integer upSide) {
        this.upSide = upSide;
    }

    /**
     * Get downSide
     *
     * @return downSide
     **/
    public Integer getDownSide() {
        return downSide;
    }

    public void setDownSide(Integer downSide) {
        this.downSide = downSide;
    }

    /**
     * Get nearTable
     *
     * @return nearTable
     **/
    public Integer getNearTable() {
        return nearTable;
    }

    public void setNearTable(Integer nearTable) {
        this.nearTable = nearTable;
    }

    /**
     * Get nearPlayground
     *
     * @return nearPlayground
     **/
    public Integer getNearPlayground() {
        return nearPlayground;
    }

    public void setNearPlayground(Integer nearPlayground) {
        this.nearPlayground = nearPlayground;
    }

    /**
     * Get nearTableAndPlayground
     *
     * @return nearTableAndPlayground
     **/
    public Integer getNearTableAndPlayground() {
        return nearTableAndPlayground;
    }

    public void setNearTableAndPlayground(Integer nearTableAndPlayground) {
        this.nearTableAndPlayground = nearTableAndPlayground;
    }

    /**
     * Get nearAnimals
     *
     * @return nearAnimals
     **/
    public Integer getNearAnimals() {
        return nearAnimals;
    }

    public void setNearAnimals(Integer nearAnimals) {
        this.nearAnimals = nearAnimals;
    }

    /**
     * Get notNearTable
     *
     * @return notNearTable
     **/
    public Integer getNotNearTable() {
        return notNearTable;
    }

    public void setNotNearTable(Integer notNearTable) {
        this.notNearTable = notNearTable;
    }

    /**
     * Get notByWindow
     *
     * @return notByWindow
     **/
    public Integer getNotByWindow() {
        return notByWindow;
    }

    public void setNotByWindow(Integer notByWindow) {
        this.notByWindow = notByWindow;
    }

    /**
     * Get single
     *
     * @return single
     **/
    public Integer getSingle() {
        return single;
    }

    public void setSingle(Integer single) {
        this.single = single;
    }

    /**
     * Get section
     *
     * @return section
     **/
    public Integer getSection() {
        return section;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    /**
     * Get folding
     *
     * @return folding
     **/
    public Integer getFolding() {
        return folding;
    }

    public void setFolding(Integer folding) {
        this.folding = folding;
    }


    /**
     * Chainable counterpart of setMinTicketPrice; it assigns the same field and returns this, so
     * the two styles can be mixed on one object.
     */
    public SeatsSummary minTicketPrice(Double minTicketPrice) {
        this.minTicketPrice = minTicketPrice;
        return this;
    }

    public SeatsSummary minCommissionFee(Double minCommissionFee) {
        this.minCommissionFee = minCommissionFee;
        return this;
    }

    public SeatsSummary minFullTicketPrice(Double minFullTicketPrice) {
        this.minFullTicketPrice = minFullTicketPrice;
        return this;
    }

    public SeatsSummary minFullCommissionFee(Double minFullCommissionFee) {
        this.minFullCommissionFee = minFullCommissionFee;
        return this;
    }

    public SeatsSummary minDiapason(Integer minDiapason) {
        this.minDiapason = minDiapason;
        return this;
    }

    public SeatsSummary maxDiapason(Integer maxDiapason) {
        this.maxDiapason = maxDiapason;
        return this;
    }

    /**
     * Chaining such as new SeatsSummary().all(10).up(4).down(6) sets three fields on one object;
     * no sum between them is checked.
     */
    public SeatsSummary all(Integer all) {
        this.all = all;
        return this;
    }

    public SeatsSummary up(Integer up) {
        this.up = up;
        return this;
    }

    public SeatsSummary down(Integer down) {
        this.down = down;
        return this;
    }

    public SeatsSummary upSide(Integer upSide) {
        this.upSide = upSide;
        return this;
    }

    public SeatsSummary downSide(Integer downSide) {
        this.downSide = downSide;
        return this;
    }

    public SeatsSummary nearTable(Integer nearTable) {
        this.nearTable = nearTable;
        return this;
    }

    public SeatsSummary nearPlayground(Integer nearPlayground) {
        this.nearPlayground = nearPlayground;
        return this;
    }

    public SeatsSummary nearTableAndPlayground(Integer nearTableAndPlayground) {
        this.nearTableAndPlayground = nearTableAndPlayground;
        return this;
    }

    public SeatsSummary nearAnimals(Integer nearAnimals) {
        this.nearAnimals = nearAnimals;
        return this;
    }

    public SeatsSummary notNearTable(Integer notNearTable) {
        this.notNearTable = notNearTable;
        return this;
    }

    public SeatsSummary notByWindow(Integer notByWindow) {
        this.notByWindow = notByWindow;
        return this;
    }

    public SeatsSummary single(Integer single) {
        this.single = single;
        return this;
    }

    public SeatsSummary section(Integer section) {
        this.section = section;
        return this;
    }

    /**
     * Like every chainable setter here, this replaces one field and leaves all others untouched.
     */
    public SeatsSummary folding(Integer folding) {
        this.folding = folding;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            // The same-instance shortcut skips comparing twenty fields when an object is compared
            // with itself.
            return true;
        }
        // Comparing getClass keeps the check symmetric: an object of a subclass is never equal to
        // a SeatsSummary, and the cast below cannot fail.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeatsSummary seatsSummary = (SeatsSummary) o;
        // Objects.equals treats two null fields as equal, so two freshly built summaries compare
        // equal; a single differing field, for example up 3 versus 4, makes the whole result
        // false.
        return Objects.equals(this.minTicketPrice, seatsSummary.minTicketPrice) &&
                Objects.equals(this.minCommissionFee, seatsSummary.minCommissionFee) &&
                Objects.equals(this.minFullTicketPrice, seatsSummary.minFullTicketPrice) &&
                Objects.equals(this.minFullCommissionFee, seatsSummary.minFullCommissionFee) &&
                Objects.equals(this.minDiapason, seatsSummary.minDiapason) &&
                Objects.equals(this.maxDiapason, seatsSummary.maxDiapason) &&
                Objects.equals(this.all, seatsSummary.all) &&
                Objects.equals(this.up, seatsSummary.up) &&
                Objects.equals(this.down, seatsSummary.down) &&
                Objects.equals(this.upSide, seatsSummary.upSide) &&
                Objects.equals(this.downSide, seatsSummary.downSide) &&
                Objects.equals(this.nearTable, seatsSummary.nearTable) &&
                Objects.equals(this.nearPlayground, seatsSummary.nearPlayground) &&
                Objects.equals(this.nearTableAndPlayground, seatsSummary.nearTableAndPlayground) &&
                Objects.equals(this.nearAnimals, seatsSummary.nearAnimals) &&
                Objects.equals(this.notNearTable, seatsSummary.notNearTable) &&
                Objects.equals(this.notByWindow, seatsSummary.notByWindow) &&
                Objects.equals(this.single, seatsSummary.single) &&
                Objects.equals(this.section, seatsSummary.section) &&
                Objects.equals(this.folding, seatsSummary.folding);
    }

    @Override
    public int hashCode() {
        // Objects.hash puts all twenty fields into an array on each call and combines their
        // hashes, with null counting as 0, so equal objects share a hash code.
        return Objects.hash(minTicketPrice, minCommissionFee, minFullTicketPrice, minFullCommissionFee, minDiapason, maxDiapason, all, up, down, upSide, downSide, nearTable, nearPlayground, nearTableAndPlayground, nearAnimals, notNearTable, notByWindow, single, section, folding);
    }


    @Override
    public String toString() {

        // Every field gets its own line, and unset fields print as null through toIndentedString.
        return "class SeatsSummary {\n" +
                "    minTicketPrice: " + toIndentedString(minTicketPrice) + "\n" +
                "    minCommissionFee: " + toIndentedString(minCommissionFee) + "\n" +
                "    minFullTicketPrice: " + toIndentedString(minFullTicketPrice) + "\n" +
                "    minFullCommissionFee: " + toIndentedString(minFullCommissionFee) + "\n" +
                "    minDiapason: " + toIndentedString(minDiapason) + "\n" +
                "    maxDiapason: " + toIndentedString(maxDiapason) + "\n" +
                "    all: " + toIndentedString(all) + "\n" +
                "    up: " + toIndentedString(up) + "\n" +
                "    down: " + toIndentedString(down) + "\n" +
                "    upSide: " + toIndentedString(upSide) + "\n" +
                "    downSide: " + toIndentedString(downSide) + "\n" +
                "    nearTable: " + toIndentedString(nearTable) + "\n" +
                "    nearPlayground: " + toIndentedString(nearPlayground) + "\n" +
                "    nearTableAndPlayground: " + toIndentedString(nearTableAndPlayground) + "\n" +
                "    nearAnimals: " + toIndentedString(nearAnimals) + "\n" +
                "    notNearTable: " + toIndentedString(notNearTable) + "\n" +
                "    notByWindow: " + toIndentedString(notByWindow) + "\n" +
                "    single: " + toIndentedString(single) + "\n" +
                "    section: " + toIndentedString(section) + "\n" +
                "    folding: " + toIndentedString(folding) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Integer and Double values print without line breaks, so for the fields here the replace
        // leaves the text as is.
        return o.toString().replace("\n", "\n    ");
    }

}
