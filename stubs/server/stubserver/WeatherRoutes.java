package stubserver;

/**
 * The weather server's paths of the stand-in server.
 */
class WeatherRoutes {
    static void install(StubServer server) {
    }
}
