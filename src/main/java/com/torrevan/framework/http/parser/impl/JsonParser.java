/*
 * Parses the response text into the given class with fastjson, which throws a runtime exception on
 * text that is not valid JSON.
 */
package com.torrevan.framework.http.parser.impl;

import com.alibaba.fastjson.JSON;
import com.torrevan.framework.http.parser.Parser;

/**
 * JSON格式的响应结果解析器（fastjson）。
 */
public class JsonParser implements Parser {

	@Override
	public <T> T parse(final String text, final Class<T> clazz) {
		return JSON.parseObject(text, clazz);
	}
}
