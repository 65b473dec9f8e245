/*
 * Type that EngineFacade holds as its delegate; it declares no methods.
 */
package f.b.s0.engine;

public interface EngineBackend {
}
