package com.baidu.util.voicerecognition;

/**
 * VoiceRecognition回调接口
 */
public interface VoiceRecognitionListener
{
	/**
	 * 语音识别状态回调，在VoiceRecognition创建时的Looper上执行
	 * @param status	状态码，录制错误为100、101、102
	 * @param message	附带的消息，录制错误时为null
	 */
	void onVoiceRecognitionClientResult(int status, String message);
}
