/*
 * Pairs an insurance product id with a list of per-policy results, mapped by Gson from the JSON
 * keys id and policies. Both fields start null. The list is either set whole through policies or
 * setPolicies, or grown one item at a time with addPoliciesItem. equals, hashCode and toString all
 * use both fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * InsuranceProductOpResult
 */

public class InsuranceProductOpResult {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("policies")
  private List<InsurancePolicyOpResult> policies = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Makes the ArrayList on first use, so callers need not set one first; each later call appends,
   * keeping nulls and repeats.
   */
  public InsuranceProductOpResult addPoliciesItem(InsurancePolicyOpResult policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<InsurancePolicyOpResult>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InsuranceProductOpResult insuranceProductOpResult = (InsuranceProductOpResult) o;
    // Two results are equal when their ids and lists match, with two nulls counted as equal and
    // lists compared in order.
    return Objects.equals(this.id, insuranceProductOpResult.id) &&
        Objects.equals(this.policies, insuranceProductOpResult.policies);
  }

  /**
   * id услуги
   *
   * @return id
   **/

  public Integer getId() {
    return id;
  }

  /**
   * Полисы и их операции
   *
   * @return policies
   **/

  public List<InsurancePolicyOpResult> getPolicies() {
    return policies;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, policies);
  }

  public InsuranceProductOpResult id(Integer id) {
    this.id = id;
    return this;
  }

  public InsuranceProductOpResult policies(List<InsurancePolicyOpResult> policies) {
    this.policies = policies;
    return this;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setPolicies(List<InsurancePolicyOpResult> policies) {
    this.policies = policies;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InsuranceProductOpResult {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
