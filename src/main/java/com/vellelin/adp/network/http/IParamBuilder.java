/*
 * Declares a single method that turns a parameter map into a JSON string.
 */
package com.vellelin.adp.network.http;

import java.util.Map;

// http请求参数构造接口
public interface IParamBuilder {

    String getJsonParams(Map<String, Object> map);

}
