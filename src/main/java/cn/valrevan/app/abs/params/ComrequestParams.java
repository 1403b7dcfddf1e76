/*
 * Each constructor calls init first so the map exists and already holds "appver". The action code
 * goes under "action" and the JSON payload under "data".
 */
package cn.valrevan.app.abs.params;

public class ComrequestParams extends AbsRequestParams{
    public ComrequestParams(){
        init();
    }

     public ComrequestParams(String actionCode){
        init();
        putActionCode(actionCode);
    }
    public ComrequestParams(String jsonString,String actionCode){
        init();
        putDataJson(jsonString);
        putActionCode(actionCode);
    }

    public void putDataJson(String jsonString){
        put("data",jsonString);
    }
    public void putActionCode(String actionCode){
        put("action",actionCode);
    }
    /**
     * The backing ConcurrentHashMap throws NullPointerException for a null key or value.
     */
    public void put(String key,String value){
        urlParams.put(key,value);
    }
}
