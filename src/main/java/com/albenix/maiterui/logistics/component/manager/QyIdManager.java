/*
 * Groups fixed identifier strings as public static final constants. The class has no state or
 * methods, so callers read each value directly by its name.
 */
package com.albenix.maiterui.logistics.component.manager;

// 特定企业的 ID
public class QyIdManager {

    public static final String SXXY = "ced93462-0faf-494a-a354-fd6eb0191019";

    public static final String JPSN = "ced93462-0faf-494a-a354-fd6eb0190321";

    public static final String LBJT = "ced93462-0faf-494a-a354-fd6eb0181003";

    public static final String ZTJT = "ced93462-0faf-494a-a354-fd6eb0191009";

    public static final String XJNJC = "ced93462-0faf-494a-a354-fd6eb0190829";

}
