// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

/** One gateway service, picked by its serviceid. */
public interface Service {
    Reply handle(Call call);
}
