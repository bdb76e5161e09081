/*
 * Holds a seat summary that Gson maps to and from JSON using the @SerializedName keys. It has six
 * Double amounts and twenty-two Integer counts, all boxed and all starting as null. A field can be
 * filled by a void setter, by a same-named method that assigns and returns this so calls chain, or
 * by Gson. equals and hashCode both walk every field in the same order, and toString prints each
 * one through toIndentedString. No method here checks ranges or relations between fields, so for
 * example minDiapason and maxDiapason are stored independently of each other.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SeatsSummary {
  @SerializedName("minTicketPrice")
  private Double minTicketPrice = null;

  @SerializedName("minCommissionFee")
  private Double minCommissionFee = null;

  @SerializedName("minFeeRefundServiceAmount")
  private Double minFeeRefundServiceAmount = null;

  /**
   * Nothing in this class links this value to minFeeRefundServiceAmount, so either can be set
   * without the other and no ordering between them is enforced.
   */
  @SerializedName("maxFeeRefundServiceAmount")
  private Double maxFeeRefundServiceAmount = null;

  @SerializedName("minFullTicketPrice")
  private Double minFullTicketPrice = null;

  @SerializedName("minFullCommissionFee")
  private Double minFullCommissionFee = null;

  /**
   * Boxed Integer rather than int, so a missing value stays null instead of turning into 0.
   * Unboxing a null one from its getter throws NullPointerException.
   */
  @SerializedName("minDiapason")
  private Integer minDiapason = null;

  @SerializedName("maxDiapason")
  private Integer maxDiapason = null;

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
   * The JSON key is capitalized while the Java field is not. Gson matches only the exact
   * annotation string, so renaming the field leaves the wire format unchanged, but editing the key
   * stops it matching JSON that sends "NearTableForward".
   */
  @SerializedName("NearTableForward")
  private Integer nearTableForward = null;

  @SerializedName("NearTableBackward")
  private Integer nearTableBackward = null;

  @SerializedName("nearPlayground")
  private Integer nearPlayground = null;

  @SerializedName("nearTableAndPlayground")
  private Integer nearTableAndPlayground = null;

  @SerializedName("nearAnimals")
  private Integer nearAnimals = null;

  @SerializedName("notNearTable")
  private Integer notNearTable = null;

  /**
   * Like the NearTable keys, this key's case differs from the field name, and incoming JSON must
   * use exactly "NoTableForward" to fill it.
   */
  @SerializedName("NoTableForward")
  private Integer noTableForward = null;

  @SerializedName("NoTableBackward")
  private Integer noTableBackward = null;

  @SerializedName("notByWindow")
  private Integer notByWindow = null;

  /**
   * Capitalized key with a lowercase field, matched by exact string, the same as the NoTable and
   * NearTable pairs.
   */
  @SerializedName("NoWindowForward")
  private Integer noWindowForward = null;

  @SerializedName("NoWindowBackward")
  private Integer noWindowBackward = null;

  @SerializedName("single")
  private Integer single = null;

  @SerializedName("section")
  private Integer section = null;

  @SerializedName("folding")
  private Integer folding = null;

  /**
   * Assigns and returns this rather than a new object. In new
   * SeatsSummary().all(10).up(4).down(6), all three calls modify the same instance, and passing
   * null clears the field.
   */
  public SeatsSummary all(Integer all) {
    this.all = all;
    return this;
  }

  public SeatsSummary down(Integer down) {
    this.down = down;
    return this;
  }

  public SeatsSummary downSide(Integer downSide) {
    this.downSide = downSide;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // The same reference returns true at once, without comparing the fields.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // SeatsSummary, and the relation stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeatsSummary seatsSummary = (SeatsSummary) o;
    // Objects.equals treats two nulls as equal and null against a value as unequal. The Double
    // fields go through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ. A field
    // compared here but left out of hashCode keeps the contract. A field hashed in hashCode but
    // not compared here would let equal objects hash differently, so the two lists must stay in
    // step.
    return Objects.equals(this.minTicketPrice, seatsSummary.minTicketPrice)
        && Objects.equals(this.minCommissionFee, seatsSummary.minCommissionFee)
        && Objects.equals(this.minFeeRefundServiceAmount, seatsSummary.minFeeRefundServiceAmount)
        && Objects.equals(this.maxFeeRefundServiceAmount, seatsSummary.maxFeeRefundServiceAmount)
        && Objects.equals(this.minFullTicketPrice, seatsSummary.minFullTicketPrice)
        && Objects.equals(this.minFullCommissionFee, seatsSummary.minFullCommissionFee)
        && Objects.equals(this.minDiapason, seatsSummary.minDiapason)
        && Objects.equals(this.maxDiapason, seatsSummary.maxDiapason)
        && Objects.equals(this.all, seatsSummary.all)
        && Objects.equals(this.up, seatsSummary.up)
        && Objects.equals(this.down, seatsSummary.down)
        && Objects.equals(this.upSide, seatsSummary.upSide)
        && Objects.equals(this.downSide, seatsSummary.downSide)
        && Objects.equals(this.nearTable, seatsSummary.nearTable)
        && Objects.equals(this.nearTableForward, seatsSummary.nearTableForward)
        && Objects.equals(this.nearTableBackward, seatsSummary.nearTableBackward)
        && Objects.equals(this.nearPlayground, seatsSummary.nearPlayground)
        && Objects.equals(this.nearTableAndPlayground, seatsSummary.nearTableAndPlayground)
        && Objects.equals(this.nearAnimals, seatsSummary.nearAnimals)
        && Objects.equals(this.notNearTable, seatsSummary.notNearTable)
        && Objects.equals(this.noTableForward, seatsSummary.noTableForward)
        && Objects.equals(this.noTableBackward, seatsSummary.noTableBackward)
        && Objects.equals(this.notByWindow, seatsSummary.notByWindow)
        && Objects.equals(this.noWindowForward, seatsSummary.noWindowForward)
        && Objects.equals(this.noWindowBackward, seatsSummary.noWindowBackward)
        && Objects.equals(this.single, seatsSummary.single)
        && Objects.equals(this.section, seatsSummary.section)
        && Objects.equals(this.folding, seatsSummary.folding);
  }

  public SeatsSummary folding(Integer folding) {
    this.folding = folding;
    return this;
  }

  /**
   * Returns the stored Integer as it is, null included; no default is put in its place.
   */
  public Integer getAll() {
    return all;
  }

  public Integer getDown() {
    return down;
  }

  public Integer getDownSide() {
    return downSide;
  }

  public Integer getFolding() {
    return folding;
  }

  public Integer getMaxDiapason() {
    return maxDiapason;
  }

  /**
   * Returns the boxed Double with no rounding or default. Assigning it to a primitive double when
   * the key was absent throws NullPointerException.
   */
  public Double getMaxFeeRefundServiceAmount() {
    return maxFeeRefundServiceAmount;
  }

  public Double getMinCommissionFee() {
    return minCommissionFee;
  }

  public Integer getMinDiapason() {
    return minDiapason;
  }

  public Double getMinFeeRefundServiceAmount() {
    return minFeeRefundServiceAmount;
  }

  public Double getMinFullCommissionFee() {
    return minFullCommissionFee;
  }

  public Double getMinFullTicketPrice() {
    return minFullTicketPrice;
  }

  /**
   * Gives back exactly what Gson or a setter stored; nothing here derives it from the other price
   * or fee fields.
   */
  public Double getMinTicketPrice() {
    return minTicketPrice;
  }

  public Integer getNearAnimals() {
    return nearAnimals;
  }

  public Integer getNearPlayground() {
    return nearPlayground;
  }

  public Integer getNearTable() {
    return nearTable;
  }

  public Integer getNearTableAndPlayground() {
    return nearTableAndPlayground;
  }

  public Integer getNearTableBackward() {
    return nearTableBackward;
  }

  public Integer getNearTableForward() {
    return nearTableForward;
  }

  public Integer getNoTableBackward() {
    return noTableBackward;
  }

  public Integer getNoTableForward() {
    return noTableForward;
  }

  public Integer getNoWindowBackward() {
    return noWindowBackward;
  }

  public Integer getNoWindowForward() {
    return noWindowForward;
  }

  public Integer getNotByWindow() {
    return notByWindow;
  }

  public Integer getNotNearTable() {
    return notNearTable;
  }

  public Integer getSection() {
    return section;
  }

  public Integer getSingle() {
    return single;
  }

  public Integer getUp() {
    return up;
  }

  public Integer getUpSide() {
    return upSide;
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the fields in this order, and a null field adds 0. Two instances with
    // every field null therefore hash alike, which matches equals finding them equal.
    return Objects.hash(minTicketPrice, minCommissionFee, minFeeRefundServiceAmount, maxFeeRefundServiceAmount, minFullTicketPrice, minFullCommissionFee, minDiapason, maxDiapason, all, up, down, upSide, downSide, nearTable, nearTableForward, nearTableBackward, nearPlayground, nearTableAndPlayground, nearAnimals, notNearTable, noTableForward, noTableBackward, notByWindow, noWindowForward, noWindowBackward, single, section, folding);
  }

  /**
   * Does not compare against minDiapason, so the two may be set in either order, or only one of
   * them.
   */
  public SeatsSummary maxDiapason(Integer maxDiapason) {
    this.maxDiapason = maxDiapason;
    return this;
  }

  public SeatsSummary maxFeeRefundServiceAmount(Double maxFeeRefundServiceAmount) {
    this.maxFeeRefundServiceAmount = maxFeeRefundServiceAmount;
    return this;
  }

  public SeatsSummary minCommissionFee(Double minCommissionFee) {
    this.minCommissionFee = minCommissionFee;
    return this;
  }

  public SeatsSummary minDiapason(Integer minDiapason) {
    this.minDiapason = minDiapason;
    return this;
  }

  public SeatsSummary minFeeRefundServiceAmount(Double minFeeRefundServiceAmount) {
    this.minFeeRefundServiceAmount = minFeeRefundServiceAmount;
    return this;
  }

  public SeatsSummary minFullCommissionFee(Double minFullCommissionFee) {
    this.minFullCommissionFee = minFullCommissionFee;
    return this;
  }

  public SeatsSummary minFullTicketPrice(Double minFullTicketPrice) {
    this.minFullTicketPrice = minFullTicketPrice;
    return this;
  }

  /**
   * Stores the Double exactly as given, with no sign check or rounding.
   */
  public SeatsSummary minTicketPrice(Double minTicketPrice) {
    this.minTicketPrice = minTicketPrice;
    return this;
  }

  public SeatsSummary nearAnimals(Integer nearAnimals) {
    this.nearAnimals = nearAnimals;
    return this;
  }

  public SeatsSummary nearPlayground(Integer nearPlayground) {
    this.nearPlayground = nearPlayground;
    return this;
  }

  public SeatsSummary nearTable(Integer nearTable) {
    this.nearTable = nearTable;
    return this;
  }

  public SeatsSummary nearTableAndPlayground(Integer nearTableAndPlayground) {
    this.nearTableAndPlayground = nearTableAndPlayground;
    return this;
  }

  public SeatsSummary nearTableBackward(Integer nearTableBackward) {
    this.nearTableBackward = nearTableBackward;
    return this;
  }

  public SeatsSummary nearTableForward(Integer nearTableForward) {
    this.nearTableForward = nearTableForward;
    return this;
  }

  public SeatsSummary noTableBackward(Integer noTableBackward) {
    this.noTableBackward = noTableBackward;
    return this;
  }

  public SeatsSummary noTableForward(Integer noTableForward) {
    this.noTableForward = noTableForward;
    return this;
  }

  public SeatsSummary noWindowBackward(Integer noWindowBackward) {
    this.noWindowBackward = noWindowBackward;
    return this;
  }

  public SeatsSummary noWindowForward(Integer noWindowForward) {
    this.noWindowForward = noWindowForward;
    return this;
  }

  public SeatsSummary notByWindow(Integer notByWindow) {
    this.notByWindow = notByWindow;
    return this;
  }

  public SeatsSummary notNearTable(Integer notNearTable) {
    this.notNearTable = notNearTable;
    return this;
  }

  public SeatsSummary section(Integer section) {
    this.section = section;
    return this;
  }

  /**
   * JavaBean-style setter returning void. It writes the same field as all(Integer), so the two can
   * be mixed and the later call wins.
   */
  public void setAll(Integer all) {
    this.all = all;
  }

  public void setDown(Integer down) {
    this.down = down;
  }

  public void setDownSide(Integer downSide) {
    this.downSide = downSide;
  }

  public void setFolding(Integer folding) {
    this.folding = folding;
  }

  public void setMaxDiapason(Integer maxDiapason) {
    this.maxDiapason = maxDiapason;
  }

  /**
   * Assigns the value with no check against the min amount, matching the chained form.
   */
  public void setMaxFeeRefundServiceAmount(Double maxFeeRefundServiceAmount) {
    this.maxFeeRefundServiceAmount = maxFeeRefundServiceAmount;
  }

  public void setMinCommissionFee(Double minCommissionFee) {
    this.minCommissionFee = minCommissionFee;
  }

  public void setMinDiapason(Integer minDiapason) {
    this.minDiapason = minDiapason;
  }

  public void setMinFeeRefundServiceAmount(Double minFeeRefundServiceAmount) {
    this.minFeeRefundServiceAmount = minFeeRefundServiceAmount;
  }

  public void setMinFullCommissionFee(Double minFullCommissionFee) {
    this.minFullCommissionFee = minFullCommissionFee;
  }

  public void setMinFullTicketPrice(Double minFullTicketPrice) {
    this.minFullTicketPrice = minFullTicketPrice;
  }

  public void setMinTicketPrice(Double minTicketPrice) {
    this.minTicketPrice = minTicketPrice;
  }

  public void setNearAnimals(Integer nearAnimals) {
    this.nearAnimals = nearAnimals;
  }

  public void setNearPlayground(Integer nearPlayground) {
    this.nearPlayground = nearPlayground;
  }

  public void setNearTable(Integer nearTable) {
    this.nearTable = nearTable;
  }

  public void setNearTableAndPlayground(Integer nearTableAndPlayground) {
    this.nearTableAndPlayground = nearTableAndPlayground;
  }

  public void setNearTableBackward(Integer nearTableBackward) {
    this.nearTableBackward = nearTableBackward;
  }

  public void setNearTableForward(Integer nearTableForward) {
    this.nearTableForward = nearTableForward;
  }

  public void setNoTableBackward(Integer noTableBackward) {
    this.noTableBackward = noTableBackward;
  }

  public void setNoTableForward(Integer noTableForward) {
    this.noTableForward = noTableForward;
  }

  public void setNoWindowBackward(Integer noWindowBackward) {
    this.noWindowBackward = noWindowBackward;
  }

  public void setNoWindowForward(Integer noWindowForward) {
    this.noWindowForward = noWindowForward;
  }

  public void setNotByWindow(Integer notByWindow) {
    this.notByWindow = notByWindow;
  }

  public void setNotNearTable(Integer notNearTable) {
    this.notNearTable = notNearTable;
  }

  public void setSection(Integer section) {
    this.section = section;
  }

  public void setSingle(Integer single) {
    this.single = single;
  }

  public void setUp(Integer up) {
    this.up = up;
  }

  public void setUpSide(Integer upSide) {
    this.upSide = upSide;
  }

  /**
   * Chained form of setSingle; it writes the same field and returns this.
   */
  public SeatsSummary single(Integer single) {
    this.single = single;
    return this;
  }

  @Override
  public String toString() {

    // Builds one line per field in declaration order, each as four spaces, the name, a colon and
    // the value. With only all set to 10, the result shows "    all: 10", and every other line
    // reads like "    minTicketPrice: null".
    StringBuilder sb = new StringBuilder();
    sb.append("class SeatsSummary {\n");
    
    sb.append("    minTicketPrice: ").append(toIndentedString(minTicketPrice)).append("\n");
    sb.append("    minCommissionFee: ").append(toIndentedString(minCommissionFee)).append("\n");
    sb.append("    minFeeRefundServiceAmount: ").append(toIndentedString(minFeeRefundServiceAmount)).append("\n");
    sb.append("    maxFeeRefundServiceAmount: ").append(toIndentedString(maxFeeRefundServiceAmount)).append("\n");
    sb.append("    minFullTicketPrice: ").append(toIndentedString(minFullTicketPrice)).append("\n");
    sb.append("    minFullCommissionFee: ").append(toIndentedString(minFullCommissionFee)).append("\n");
    sb.append("    minDiapason: ").append(toIndentedString(minDiapason)).append("\n");
    sb.append("    maxDiapason: ").append(toIndentedString(maxDiapason)).append("\n");
    sb.append("    all: ").append(toIndentedString(all)).append("\n");
    sb.append("    up: ").append(toIndentedString(up)).append("\n");
    sb.append("    down: ").append(toIndentedString(down)).append("\n");
    sb.append("    upSide: ").append(toIndentedString(upSide)).append("\n");
    sb.append("    downSide: ").append(toIndentedString(downSide)).append("\n");
    sb.append("    nearTable: ").append(toIndentedString(nearTable)).append("\n");
    sb.append("    nearTableForward: ").append(toIndentedString(nearTableForward)).append("\n");
    sb.append("    nearTableBackward: ").append(toIndentedString(nearTableBackward)).append("\n");
    sb.append("    nearPlayground: ").append(toIndentedString(nearPlayground)).append("\n");
    sb.append("    nearTableAndPlayground: ").append(toIndentedString(nearTableAndPlayground)).append("\n");
    sb.append("    nearAnimals: ").append(toIndentedString(nearAnimals)).append("\n");
    sb.append("    notNearTable: ").append(toIndentedString(notNearTable)).append("\n");
    sb.append("    noTableForward: ").append(toIndentedString(noTableForward)).append("\n");
    sb.append("    noTableBackward: ").append(toIndentedString(noTableBackward)).append("\n");
    sb.append("    notByWindow: ").append(toIndentedString(notByWindow)).append("\n");
    sb.append("    noWindowForward: ").append(toIndentedString(noWindowForward)).append("\n");
    sb.append("    noWindowBackward: ").append(toIndentedString(noWindowBackward)).append("\n");
    sb.append("    single: ").append(toIndentedString(single)).append("\n");
    sb.append("    section: ").append(toIndentedString(section)).append("\n");
    sb.append("    folding: ").append(toIndentedString(folding)).append("\n");
    // No newline follows the closing brace, so an enclosing toString that appends its own "\n"
    // ends the line itself.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Assigns and returns this; upSide, down and downSide are separate fields and are not updated
   * along with it.
   */
  public SeatsSummary up(Integer up) {
    this.up = up;
    return this;
  }

  public SeatsSummary upSide(Integer upSide) {
    this.upSide = upSide;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Each newline in the nested value's text gets four spaces after it. For example "a\nb"
    // becomes "a\n    b", so the lines after the first stay aligned beneath this object's field
    // label, while the first line sits right after the label the caller already wrote.
    return o.toString().replace("\n", "\n    ");
  }
}
