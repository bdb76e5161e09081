/*
 * Holds one page of an orders listing for Gson mapping: the offset, limit and order type that were
 * asked for, the total count, the count actually returned, and the list of Order items. Each field
 * can be set through a plain setter or through a same-named method that returns this for chaining,
 * and addOrdersItem builds the list one item at a time. equals, hashCode and toString all walk the
 * same six fields, so a new field must be added to each of them. The nested enum carries its own
 * Gson adapter that turns constants into lowercase wire strings and back.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Orders {
    /**
     * Every field starts null, so a value that is absent from the JSON, or never set, stays null
     * rather than zero.
     */
    @SerializedName("requestedOffset")
    private Integer requestedOffset = null;
    @SerializedName("requestedLimit")
    private Integer requestedLimit = null;
    @SerializedName("requestedOrdersType")
    private RequestedOrdersTypeEnum requestedOrdersType = null;
    @SerializedName("overallCount")
    private Integer overallCount = null;
    @SerializedName("inResponseCount")
    private Integer inResponseCount = null;
    /**
     * Held by reference: orders(...) and setOrders store the caller's list itself, and
     * addOrdersItem appends into whatever list is held here.
     */
    @SerializedName("orders")
    private List<Order> orders = null;

    /**
     * Indents nested output by adding four spaces after every newline, so a multi-line Order text
     * lines up under its field label; null becomes the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public Orders addOrdersItem(Order item) {
        // The list is created on first use, so a new Orders has a null list until an item is
        // added; two calls leave a list of two items in call order.
        if (this.orders == null) {
            this.orders = new ArrayList();
        }
        this.orders.add(item);
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain Orders.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Orders root = (Orders) obj;
        // Objects.equals treats two nulls as equal, and the orders lists compare element by
        // element, in order.
        if (!Objects.equals(this.requestedOffset, root.requestedOffset) || !Objects.equals(this.requestedLimit, root.requestedLimit) || !Objects.equals(this.requestedOrdersType, root.requestedOrdersType) || !Objects.equals(this.overallCount, root.overallCount) || !Objects.equals(this.inResponseCount, root.inResponseCount) || !Objects.equals(this.orders, root.orders)) {
            return false;
        }
        return true;
    }

    public Integer getInResponseCount() {
        return this.inResponseCount;
    }

    public List<Order> getOrders() {
        return this.orders;
    }

    public Integer getOverallCount() {
        return this.overallCount;
    }

    public Integer getRequestedLimit() {
        return this.requestedLimit;
    }

    public Integer getRequestedOffset() {
        return this.requestedOffset;
    }

    public RequestedOrdersTypeEnum getRequestedOrdersType() {
        return this.requestedOrdersType;
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(new Object[]{this.requestedOffset, this.requestedLimit, this.requestedOrdersType, this.overallCount, this.inResponseCount, this.orders});
    }

    public Orders inResponseCount(Integer inResponseCount) {
        this.inResponseCount = inResponseCount;
        return this;
    }

    public Orders orders(List<Order> orders) {
        this.orders = orders;
        return this;
    }

    public Orders overallCount(Integer overallCount) {
        this.overallCount = overallCount;
        return this;
    }

    public Orders requestedLimit(Integer requestedLimit) {
        this.requestedLimit = requestedLimit;
        return this;
    }

    public Orders requestedOffset(Integer requestedOffset) {
        this.requestedOffset = requestedOffset;
        return this;
    }

    public Orders requestedOrdersType(RequestedOrdersTypeEnum requestedOrdersType) {
        this.requestedOrdersType = requestedOrdersType;
        return this;
    }

    public void setInResponseCount(Integer inResponseCount) {
        this.inResponseCount = inResponseCount;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setOverallCount(Integer overallCount) {
        this.overallCount = overallCount;
    }

    public void setRequestedLimit(Integer requestedLimit) {
        this.requestedLimit = requestedLimit;
    }

    public void setRequestedOffset(Integer requestedOffset) {
        this.requestedOffset = requestedOffset;
    }

    public void setRequestedOrdersType(RequestedOrdersTypeEnum requestedOrdersType) {
        this.requestedOrdersType = requestedOrdersType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Orders {\n");
        sb.append("    requestedOffset: ").append(toIndentedString(this.requestedOffset)).append("\n");
        sb.append("    requestedLimit: ").append(toIndentedString(this.requestedLimit)).append("\n");
        sb.append("    requestedOrdersType: ").append(toIndentedString(this.requestedOrdersType)).append("\n");
        sb.append("    overallCount: ").append(toIndentedString(this.overallCount)).append("\n");
        sb.append("    inResponseCount: ").append(toIndentedString(this.inResponseCount)).append("\n");
        sb.append("    orders: ").append(toIndentedString(this.orders)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gson uses the nested Adapter wherever this type appears, so the wire form is the lowercase
     * value string, not the constant name.
     */
    @JsonAdapter(RequestedOrdersTypeEnum.Adapter.class)
    public enum RequestedOrdersTypeEnum {
        ACTUAL("actual"),
        ARCHIVED("archived"),
        ALL("all");
        
        private String value;

        public static class Adapter extends TypeAdapter<RequestedOrdersTypeEnum> {
            public RequestedOrdersTypeEnum read(JsonReader reader) throws IOException {
                // Matching is exact and case-sensitive: actual gives ACTUAL, while ACTUAL or any
                // unknown text gives null instead of an error.
                return RequestedOrdersTypeEnum.fromValue(String.valueOf(reader.nextString()));
            }

            public void write(JsonWriter writer, RequestedOrdersTypeEnum enumeration) throws IOException {
                writer.value(enumeration.getValue());
            }
        }

        private RequestedOrdersTypeEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire string, so Orders.toString prints actual rather than ACTUAL.
         */
        public String toString() {
            return String.valueOf(this.value);
        }

        public static RequestedOrdersTypeEnum fromValue(String text) {
            // Linear scan over the three constants; a null text matches none because equals(null)
            // is false.
            for (RequestedOrdersTypeEnum b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
}
