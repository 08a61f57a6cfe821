/*
 * Registers itself as the process-wide default uncaught-exception handler and keeps the previous
 * one. On a crash it prints the trace and starts a thread that gathers the stack text, including
 * every cause, and shows a long toast with the code that ExceptionCodes.classifyException derives
 * from it. The crashing thread then waits two seconds and kills the process. Only the first
 * getInstance call creates and registers an instance, and its context is the one used for the
 * toast.
 */
package apps.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CrashHandler implements UncaughtExceptionHandler{

	//系统默认的UncaughtException处理类
    private UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    private static CrashHandler instance;
    //程序的Context对象
    private Context context;
    private Map<String, String> infos = new HashMap<String, String>();

    /** 保证只有一个CrashHandler实例 */
    private CrashHandler(Context context) {
    	init(context);
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance(Context context) {
         // Lazy creation without locking; later calls return the existing instance and ignore
         // their context argument.
         if (instance == null)
             instance = new CrashHandler(context);
         return instance;
    }

    /**
     * 处理异常方法
     */
	private boolean handleException(Throwable ex) {
        // Only a null throwable returns false, so uncaughtException hands off to defaultHandler
        // only in that case.
        if (ex == null){
            return false;
        }
        ex.printStackTrace();
        new Thread(){
            @Override
            public void run() {
                // Toast needs a Looper on the calling thread, so this thread prepares one and then
                // runs loop, which does not return and keeps the toast showing until the process
                // is killed.
                Looper.prepare();
                try {
                    StringBuffer sb = new StringBuffer();
                    Iterator<Entry<String, String>> it = infos.entrySet().iterator();
                    while(it.hasNext()) {
                            Entry<String, String> entry = it.next();
                            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
                    }
                    Writer writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    ex.printStackTrace(printWriter);
                    // 递归获取错误信息
                    Throwable cause = ex.getCause();
                    // Each cause's trace is appended, so the classified text holds the whole
                    // chain.
                    while (cause != null) {
                            cause.printStackTrace(printWriter);
                            cause = cause.getCause();
                    }
                    printWriter.close();
                    String result = writer.toString();
                    String err = ExceptionCodes.classifyException(result);
                    Toast.makeText(context, "很抱歉，程序出现异常，即将退出，错误码：" + err, Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                	e.printStackTrace();
                }
                Looper.loop();
            }
        }.start();
        return true;
    }
	
    /**
     * 初始化,注册Context对象,
     * 获取系统默认的UncaughtException处理器,
     * 设置该CrashHandler为程序的默认处理器
     * @param ctx
     */
    public void init(Context ctx) {
        this.context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
                //如果用户没有处理则让系统默认的异常处理器来处理
                defaultHandler.uncaughtException(thread, ex);
        } else {
        	try {
        		// The pause gives the toast thread time to show its message before the process is
        		// killed.
        		Thread.sleep(2000);
        	} catch (InterruptedException e) {  
        		Log.e("AppsCrashHandler", "error : ", e);  
            }  
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
	}

}
