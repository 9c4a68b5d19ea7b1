/*
 * A shared singleton of file-path helpers on top of BaseCommonHelper's CheckStringIsNULL check. It
 * checks whether a path exists, opens a read/write RandomAccessFile (truncating it first unless
 * append is true), and creates directories.
 */
package com.baidu.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileHelper extends BaseCommonHelper
{
	/* 单例对象 */
	private static FileHelper  instance = new FileHelper();
	
	/**
	 * 获取共享实例
	 * @return 返回共享的FileHelper实例
	 */
	public static FileHelper sharedPreferences()
	{
		return instance;
	}
	
	/**
	 * 判断文件路径是否存在
	 * @param filePath 文件路径
	 * @return 文件路径是否存在
	 */
	public boolean ExistsFilePath(String filePath)
	{
		// When CheckStringIsNULL returns true, the path counts as absent and File is never built.
		if(CheckStringIsNULL(filePath))
		{
			return false;
		}
		
		File logPath = new File(filePath);
		if(logPath.exists())
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 打开文件的IO流
	 * @param filePath 文件路径
	 * @param append 是否是追加模式
	 * @return 打开的文件IO流
	 */
	public RandomAccessFile OpenFile(String filePath, boolean append)
	{
		// Returns null when CheckStringIsNULL returns true or when opening throws an IOException.
		// Callers must check for null.
		File file = null;
		RandomAccessFile mBufreader = null;
		
		if(CheckStringIsNULL(filePath))
		{
			return null;
		}
		
		try 
		{	
			/* 判断文件是否存在 */
			if(ExistsFilePath(filePath))
			{
				file = new File(filePath);
			}
			else
			{
				file = new File(filePath);
			}
			
			/* 判断是否非追加模式? */
			if(append == false)
			{
				// Opening a FileOutputStream without append empties the file before
				// RandomAccessFile opens it. Mode "rw" creates the file if needed and starts at
				// offset 0.
				FileOutputStream out = new FileOutputStream(file, append);
				out.close();
			}
			
			/* 建立一个可存取文件的对象 */
			mBufreader = new RandomAccessFile(file, "rw");

		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return mBufreader;
	}
	
	/**
	 * 创建文件夹
	 * @param filePath 文件夹路径
	 * @return 文件夹是否创建成功
	 */
	public boolean Mkdir(String filePath)
	{
		if(CheckStringIsNULL(filePath) == false)
		{	
			// Returns false for a path that already exists, even if it is a directory. Otherwise
			// it returns the result of mkdirs.
			if(ExistsFilePath(filePath) == false)
			{
				File mFile = new File(filePath);
				
				return mFile.mkdirs();
			}
		}
		
		return false;
	}
}
