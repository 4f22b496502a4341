// Stands in for the media picker's sandbox file engine (engine.StrategyBuildTools), which no
// registry serves.
package engine

/**
 * The sandbox-file strategy set in `PictureConfig.fileSandboxEngine`. Items from the system's
 * picker are content URIs the app can already read, so nothing is copied.
 */
class StrategyBuildTools private constructor() {
    object Holder {
        val objStrategy = StrategyBuildTools()
    }
}
