/*
 * Appends debug lines to a text file at the root of external storage. A lazily created singleton
 * removes the previous file when it is first built, so each process starts a fresh log. While
 * debug is on, writeLog hands every line to a WriteLogTask on its own thread, and writeToFile
 * appends under the instance lock. Nothing is written if external storage was not mounted at
 * construction.
 */
package com.bririrex.game.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.bririrex.game.model.SGVar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SGWriteLogService {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile SGWriteLogService instance = null;
	
	public static SGWriteLogService getInstance()
	{
		if(instance == null)
		{
			synchronized (SGWriteLogService.class) {
				if(instance == null)
				{
					instance = new SGWriteLogService();
				}
			}
		}
		
		return instance;
	}

	/**
	 * Stays null unless storage was mounted when the singleton was built, which turns writeToFile
	 * into a no-op.
	 */
	private String logDirectory ;
	
	private SGWriteLogService()
	{
		String sdcardState = Environment.getExternalStorageState();
		
		if(sdcardState.equals(Environment.MEDIA_MOUNTED))
		{
			logDirectory = Environment.getExternalStorageDirectory().toString();
			String logFilePath = logDirectory + File.separator + "sdk_debug_log.txt";
			File file = new File(logFilePath);
			if(file.exists())
			{
				file.delete();
			}
		}
	}
	
	public void writeLog(String log)
	{
		if(SGVar.enableDebug)
		{
			Thread thread = new Thread(new WriteLogTask(this, log));
			thread.start();			
		}
	}
	
	synchronized final void writeToFile(String log)
	{
		if(!TextUtils.isEmpty(this.logDirectory))
		{
			String filePath = logDirectory + File.separator + "sdk_debug_log.txt";
			File file = new File(filePath);
			if(!file.exists())
			{
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(file.exists())
			{
				FileOutputStream outputStream = null;
				try {
	                // The true flag opens the file in append mode, so earlier lines are kept.
	                outputStream = new FileOutputStream(file, true); 
	                outputStream.write((log + "\n").getBytes("utf-8"));
	                outputStream.flush();
	            } catch (Exception e) {
	                e.printStackTrace();  
	            } finally{
	            	if(outputStream != null)
	            	{
		                try {
							outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
	                    
	            	}
	            } 
			}
		}
	}
}
