/*
 * Wraps android.util.Log behind per-level static switches that all copy the SDK config's
 * LOG_ENABLE when the class loads. Most methods check their level flag and a non-null message
 * before calling Log. The single-argument overloads build their tag from the calling stack frame
 * through getStackTraceName. e2 splits long messages into 3072-character pieces.
 */
package com.dorsatix.library.util;

import android.util.Log;

import com.dorsatix.library.consts.H_SDK;

public class H_log {
    /**
     * Read once during class initialization, so H_SDK.getConfig() must be usable before H_log is
     * first touched. Changing printLog later leaves the level flags, which copied it at load,
     * unchanged.
     */
    public static boolean printLog = H_SDK.getConfig().LOG_ENABLE;

    /**
     * Affects only the tag from getStackTraceName; when false, that tag is an empty string.
     */
    private static boolean printClassLog = printLog;
    public static boolean D = printLog;
    public static boolean V = printLog;
    public static boolean I = printLog;
    public static boolean W = printLog;
    public static boolean E = printLog;
    public static boolean wtf = printLog;

    public static void d(String tag, String msg) {
        if (D && msg!=null) {
            Log.d(tag, msg);
        }
    }
    public static void d(String tag, String msg, Throwable tr) {
        if (D && msg!=null) {
            Log.d(tag, msg,tr);
        }
    }

    /**
     * Logs at info level with the caller-derived tag, though it is gated by V.
     */
    public static void v( String msg) {
        if (V && msg!=null) {
            Log.i(getStackTraceName(), msg);
        }
    }
    public static void v(String tag, String msg) {
        if (V && msg!=null) {
            Log.v(tag, msg);
        }
    }
    public static void v(String tag, String msg, Throwable tr) {
        if (V && msg!=null) {
            Log.v(tag, msg,tr);
        }
    }


    public static void i(String tag, String msg) {
        if (I && msg!=null) {
            Log.i(tag, msg);
        }
    }
    public static void i(String msg) {
        if (I && msg!=null) {
            Log.i(getStackTraceName(), msg);
        }
    }
    public static void i(String tag, String msg, Throwable tr) {
        if (I && msg!=null) {
            Log.i(tag, msg,tr);
        }
    }


    public static void w(String tag, String msg) {
        if (W && msg!=null) {
            Log.w(tag, msg);
        }
    }
    public static void w(String tag, Throwable tr) {
        if (W) {
            Log.w(tag, tr);
        }
    }
    public static void w(String tag, String msg, Throwable tr) {
        if (W) {
            Log.w(tag, msg, tr);
        }
    }


    public static void e(String tag, String msg) {
        if (E && msg!=null) {
            Log.e(tag, msg);
        }
    }
    public static void e(String msg) {
        if (E && msg!=null) {
            Log.e(getStackTraceName(), msg);
        }
    }
    public static void e(String tag, String msg, Throwable tr) {
        // Logs whenever E is on.
        if ( E) {
            Log.e(tag, msg,tr);
        }
    }
    /**
     * Prints the stack trace through printStackTrace rather than Log, and skips a null throwable.
     */
    public static void e( Throwable tr) {
        if (E && tr!=null) {
            tr.printStackTrace();
        }
    }
    public static void wtf( String TAG,String content ){
        if(wtf)
            Log.wtf(TAG, content);
    }
    public static void wtf( String TAG,String content,Throwable tr ){
        if(wtf)
            Log.wtf(TAG, content,tr);
    }
    /**
     * Returns early on a null or empty tag or message. No level flag gates it, so it logs even
     * when E is false.
     */
    public static void e2(String tag, String msg) {
        if (tag==null||tag.length()==0||msg==null||msg.length()==0)
            return;

        // Example: a 7000-character message is logged as 3072, then 3072, then the remaining 856
        // characters.
        int segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {// 长度小于等于限制直接打印
            Log.e(tag, msg);
        } else {// 循环分段打印日志
            while (msg.length() > segmentSize) {
                String logContent = msg.substring(0, segmentSize);
                msg = msg.substring(segmentSize);
                Log.e(tag, logContent);
            }
            Log.e(tag, msg);// 打印剩余日志
        }
    }


    public static String getStackTraceName(){
        String name=null;
        if(!printClassLog){
            name="";
        }else{
            // The class and method names of frame 4 are joined with no separator, for example
            // com.x.Foo and onCreate give com.x.FooonCreate. With four or fewer frames, the name
            // stays null.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if(stackTrace.length>4){
                name=stackTrace[4].getClassName()+  stackTrace[4].getMethodName();
            }
        }
        return name;
    }

}
