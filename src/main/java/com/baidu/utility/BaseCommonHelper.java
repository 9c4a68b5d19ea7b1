package com.baidu.utility;

/**
 * Checks shared by the utility helpers.
 */
public class BaseCommonHelper
{
	/**
	 * 判断字符串是否为空
	 * @param string 字符串
	 * @return null、空串或只有空白时返回true
	 */
	public boolean CheckStringIsNULL(String string)
	{
		return string == null || string.trim().length() == 0;
	}
}
