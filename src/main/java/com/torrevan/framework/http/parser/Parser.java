package com.torrevan.framework.http.parser;

/**
 * HTTP响应结果解析器：把原始响应文本转换为数据实体。
 */
public interface Parser {

	/**
	 * 解析响应文本。
	 * 
	 * @param text 原始响应文本。
	 * @param clazz 数据实体类型。
	 * @return 数据实体，无法解析时抛出运行时异常。
	 */
	<T> T parse(String text, Class<T> clazz);
}
