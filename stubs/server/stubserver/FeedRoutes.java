package stubserver;

/**
 * The feed server's paths of the stand-in server.
 */
class FeedRoutes {
    static void install(StubServer server) {
    }
}
