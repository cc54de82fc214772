/*
 * Background service that prepares Google Cloud Messaging. On creation it checks the sender-id
 * argument, the device and the manifest, then runs loadRegistrationId on a worker thread. If
 * GCMRegistrar already holds a registration id, that id is copied into the static REGID and
 * sendIdOnOverServer reports it to the app server with an HTTP GET. If no id is held, registration
 * is requested with the sender id and nothing is reported here. onBind returns null, so clients
 * cannot bind to the service.
 */
package com.x3.lottery;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class MyService extends Service {
	int i = 0;
    Thread  thread;
    Timer   timer;
    /**
     * Holds the registration id once loadRegistrationId finds a stored one.
     */
    public static String REGID		= "";
    /**
     * Name of a private app file whose lines loadIdFromFile reads.
     */
    private String FILENAME = "fileAddLot.txt";
    
    /**
     * Reads FILENAME from app storage and joins its lines with no separator.
     * GCMIntentService.Device_Id is updated after each line, so after the loop it holds the whole
     * joined text. Any failure, including a missing file, is shown as a short toast and not
     * thrown.
     */
    private void loadIdFromFile() {
		try {
			InputStream in = openFileInput(FILENAME);
			if(in != null) {
				InputStreamReader input = new InputStreamReader(in);
				BufferedReader buffreader = new BufferedReader(input);
				String line = "";
				String res = "";
					while(( line = buffreader.readLine()) != null) {
						res+=line;
						Log.v("device id read", "myservice : "+res);
						GCMIntentService.Device_Id = res;
					}
				in.close();
			}
			
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString() + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
    
    public void onCreate() {
    	super.onCreate();

    	// Each of these three checks throws when it fails, which stops onCreate before the
    	// registration task starts.
    	checkNotNull("YOUR_GCM_SENDER_ID", "SENDER_ID");
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        
    	// The registration lookup runs off the main thread in loadRegistrationId.
    	new loadRegistrationId().execute();
    	
    }
    
    public IBinder onBind(Intent arg0) {
    	
    	return null;
    } 
    
    /**
     * Throws a NullPointerException whose message is the error_config string formatted with name;
     * otherwise returns without effect.
     */
    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(
                    getString(R.string.error_config,
                            name));
        }
    }
    
    class MyTask extends TimerTask {
        int   currentNumber = 0;
        public void run() {
        	Log.v("regid","->"+REGID);
        }
        
    }
    /**
     * Sends REGID to the app server as the last path segment of a GET URL and logs each response
     * line. It always yields null, and any exception is only printed.
     */
    public class sendIdOnOverServer extends AsyncTask<String, Void, String> {

     @Override
     protected void onPreExecute() {
      Log.v("-->","start");
     }
     @Override
     protected String doInBackground(String... args) {
      try{

       //http get
       HttpParams httpParameters = new BasicHttpParams();
       HttpClient httpclient = new DefaultHttpClient(httpParameters);
       // REGID is read when the task runs, so it must be set before execute, as loadRegistrationId
       // does before starting this task.
       String url="http://app-server.example/manager/site/testAndroidNoti/device_id/"+REGID;
       Log.v("-->","send");
       Log.i("Send URL:",url);
        HttpGet request = new HttpGet(url);

         HttpResponse response = null;
         response = httpclient.execute(request);
         try {
             BufferedReader rd = new BufferedReader
             (
                 new InputStreamReader(response.getEntity().getContent())
              );
                    
          String webServiceInfo;
          
             while ((webServiceInfo=rd.readLine())!=null) 
             {
              // Code to print in logcat for debugging
               Log.d("****Status Log***", "Webservice: " +webServiceInfo);
             }          
         } finally {
             // Closes the connection and the response stream, read through or not.
             httpclient.getConnectionManager().shutdown();
         }
          return null;
       }
      catch(Exception e)
      {
          e.printStackTrace();
      }
       return null;
     }
     @Override
     protected void onPostExecute(final String success) {
      Log.v("-->","end");
    
     }
     
    }
    
    /**
     * Looks up the stored registration id on a worker thread and, when one exists, starts the
     * server report from the main thread.
     */
    class loadRegistrationId extends AsyncTask<Void, Void, Void> {
    	String regid = "";
    	   @Override
    	  protected void onPreExecute() {
    	  super.onPreExecute();
    	   }
    	  
		@Override
    	protected Void doInBackground(Void... params) {
			try {
            // A failed lookup is treated the same as having no id, so the device registers again.
            regid = GCMRegistrar.getRegistrationId(MyService.this);
			} catch(Exception ex) {
				ex.printStackTrace();
				regid = "";
			}
            // An empty id means the device is not registered yet; in that case REGID is left as it
            // was.
            if (regid .equals("")) {
                GCMRegistrar.register(MyService.this, "YOUR_GCM_SENDER_ID");
                
            } else {
            	REGID = regid ;
            }
    		return null;
    	}
    	@Override
    	  protected void onPostExecute(Void result) {
    	  super.onPostExecute(result);
    	  // regid was set in doInBackground, and AsyncTask makes that value visible in this
    	  // main-thread callback, which starts the report.
    	  if (!regid.equals("")) {
    		  new sendIdOnOverServer().execute();
    	  }
    	  }
    }
}
