/*
 * The two transport protocols, gRPC and HTTP, as plain constants.
 */
package agentconfig;

public enum Transport {
    GRPC,
    HTTP;

}
