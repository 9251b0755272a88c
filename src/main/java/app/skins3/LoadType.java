/*
 * Paging direction of a skins load; apiName is what PositionedRequest sends as its type parameter.
 */
package app.skins3;

public enum LoadType {
   INITIAL("init"),
   DOWN("down"),
   UP("up");

   public final String apiName;

   LoadType(String apiName) {
      this.apiName = apiName;
   }
}
