package at.is24.mobile.common.reporting;

import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

/**
 * Read-only description of one tracking event; every member is a getter.
 */
public interface ReportingData {

  AnalyticsProduct getProduct();

  String getCategory();

  String getPageTitle();

  String getAction();


  String getNameParam();

  String getParameter1();

  String getParameter2();

  String getParameter3();

  String getParameter4();

  String getLabel();


  /**
   * Lists parameter names; which of them are actually checked is decided by the callers.
   */
  List<ReportingParameter> getMandatoryParams();

  String getFirebaseEventName();
}
